/*
 * Gives the trip list view model's fully qualified class name.
 */
package trips.ui;

public final class TripListViewModelNames {
    public static String getViewModelClassName() {
        return "com.brarivia.brarivia.ui.trip.list.TripListViewModel";
    }
}
