package com.brarivia.brarivia.ui.checkout;

/**
 * Injector interface of the activity component (com.brarivia.brarivia.ActivityBase implements it). No
 * class injects itself through it, so it declares no inject method.
 */
public interface CheckoutInjector {
}
