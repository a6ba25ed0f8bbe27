/*
 * Declares the single method that injects dependencies into an AmenitiesBottomSheet.
 */
package amenities.ui;

public interface FragmentInjector {
    void inject(AmenitiesBottomSheet amenitiesBottomSheet);
}
