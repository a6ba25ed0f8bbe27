/*
 * One typed call through which a component injects an existing GalleryActivity.
 */
package com.brarivia.brarivia.ui.gallery.v2;

/**
 * Implemented by the generated component to fill GalleryActivity's injected fields.
 */
public interface GalleryInjector {
    void injectActivity(GalleryActivity activity);
}
