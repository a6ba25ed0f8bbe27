/*
 * Declares the single call that fills an OfferPoiMapActivity's injected fields.
 */
package com.brarivia.brarivia.ui.details;

public interface OfferPoiMapInjector {
    void injectActivity(OfferPoiMapActivity activity);
}
