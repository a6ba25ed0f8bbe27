/*
 * Declares the single member-injection call that a component exposes for AddBookingActivity.
 */
package com.brarivia.brarivia.ui.booking.add;

/**
 * Implemented by the component that fills the add booking activity's fields.
 */
public interface AddBookingInjector {
    void injectAddBookingActivity(AddBookingActivity addBookingActivity);
}
