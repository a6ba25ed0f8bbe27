/*
 * Declares the single call that fills a MapScreenActivity's injected fields.
 */
package com.brarivia.brarivia.ui.map;

public interface MapScreenInjector {
    void injectActivity(MapScreenActivity activity);
}
