/*
 * Component contract that injects dependencies into the trip list fragment.
 */
package trips.ui;

public interface TripListFragmentInjector {
    void inject(com.brarivia.brarivia.ui.trip.list.TripListFragment fragment);
}
