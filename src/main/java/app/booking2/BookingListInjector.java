/*
 * One inject method, called from BookingListFragment.inject with the cast component.
 */
package app.booking2;

/** Implemented by the generated component; the Hilt base casts the component to this type to inject. */
public interface BookingListInjector {
    void inject(BookingListFragment fragment);
}
