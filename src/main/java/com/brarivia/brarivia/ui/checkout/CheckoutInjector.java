/*
 * A single typed call through which a component injects a CheckoutActivityV2 instance.
 */
package com.brarivia.brarivia.ui.checkout;

/**
 * Implemented by the generated component to fill CheckoutActivityV2's injected fields.
 */
public interface CheckoutInjector {
    void injectActivity(CheckoutActivityV2 activity);
}
