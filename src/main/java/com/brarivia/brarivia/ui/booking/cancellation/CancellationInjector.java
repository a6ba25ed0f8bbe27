/*
 * One-method contract through which injection reaches BookingCancellationActivity; the activity is
 * passed in, not created.
 */
package com.brarivia.brarivia.ui.booking.cancellation;

/**
 * Implemented by the generated component to fill BookingCancellationActivity's injected fields.
 */
public interface CancellationInjector {
    void injectActivity(BookingCancellationActivity activity);
}
