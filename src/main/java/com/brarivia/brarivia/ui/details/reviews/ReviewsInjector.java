/*
 * Declares the single call that fills a ReviewsActivity's injected fields.
 */
package com.brarivia.brarivia.ui.details.reviews;

public interface ReviewsInjector {
    void injectActivity(ReviewsActivity activity);
}
