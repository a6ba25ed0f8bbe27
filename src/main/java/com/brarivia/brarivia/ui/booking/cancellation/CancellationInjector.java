package com.brarivia.brarivia.ui.booking.cancellation;

/**
 * Injector interface of the activity component (com.brarivia.brarivia.ActivityBase implements it). No
 * class injects itself through it, so it declares no inject method.
 */
public interface CancellationInjector {
}
