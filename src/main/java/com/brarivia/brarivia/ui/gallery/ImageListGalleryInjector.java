/*
 * Declares the single call that fills an ImageListGalleryActivity's injected fields.
 */
package com.brarivia.brarivia.ui.gallery;

public interface ImageListGalleryInjector {
    void injectActivity(ImageListGalleryActivity activity);
}
