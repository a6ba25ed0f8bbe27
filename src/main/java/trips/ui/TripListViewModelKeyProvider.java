/*
 * Supplies the trip list view model's class name as a key, and throws if it is null.
 */
package trips.ui;

public abstract class TripListViewModelKeyProvider implements javax.inject.Provider {
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(TripListViewModelNames.getViewModelClassName());
    }
}
