/*
 * Gives fragment injection a typed call for filling a BookingDetailFragment.
 */
package com.brarivia.brarivia.ui.booking.detail;

/** Implemented by the generated component; the Hilt base casts the component to this type to inject. */
public interface BookingDetailInjector {
    void inject(BookingDetailFragment fragment);
}
