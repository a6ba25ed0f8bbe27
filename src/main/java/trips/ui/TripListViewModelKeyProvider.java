package trips.ui;

public final class TripListViewModelKeyProvider implements yr.KeyProvider {
    /**
     * The key is the view model's fully qualified class name.
     */
    public static String getViewModelKey() {
        return ko.KeyUtils.checkNotNull(TripListViewModelNames.getViewModelClassName());
    }
}
