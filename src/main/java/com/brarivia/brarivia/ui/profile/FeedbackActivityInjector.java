/*
 * Cast target in BaseFeedbackActivity.inject for FeedbackActivity field injection.
 */
package com.brarivia.brarivia.ui.profile;

public interface FeedbackActivityInjector {
    void injectFeedbackActivity(FeedbackActivity activity);
}
