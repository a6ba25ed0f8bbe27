/*
 * Declares the one call that fills an OfferDetailsActivity's injected fields.
 */
package com.brarivia.brarivia.ui.details;

public interface OfferDetailsInjector {
    void injectActivity(OfferDetailsActivity activity);
}
