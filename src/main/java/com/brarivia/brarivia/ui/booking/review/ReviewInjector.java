/*
 * Gives injection code one typed call that fills an existing InAppReviewResultActivity instance.
 */
package com.brarivia.brarivia.ui.booking.review;

/**
 * Implemented by the generated component to fill InAppReviewResultActivity's injected fields.
 */
public interface ReviewInjector {
    void injectActivity(InAppReviewResultActivity activity);
}
