/*
 * Declares the single call that fills a FullScreenImageActivity's injected fields.
 */
package com.brarivia.brarivia.ui.gallery;

public interface FullScreenImageInjector {
    void injectActivity(FullScreenImageActivity activity);
}
