/*
 * Gives the base sheet one typed method through which the component fills the sheet's fields.
 */
package trip.selection;

/**
 * Implemented by the generated component; BaseTripSelectionBottomSheet casts to it to inject.
 */
public interface TripSelectionBottomSheetInjector {
    void injectTripSelectionBottomSheet(TripSelectionBottomSheet tripSelectionBottomSheet);
}
