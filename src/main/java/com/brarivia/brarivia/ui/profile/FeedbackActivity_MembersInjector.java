package com.brarivia.brarivia.ui.profile;

import api.FeedbackApi;

import dagger.MembersInjector;

/**
 * Sets the feedback API on the activity; the field is package-private so this class can reach it.
 */
public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  public static void injectFeedbackService(FeedbackActivity instance,
      FeedbackApi feedbackService) {
    instance.feedbackService = feedbackService;
  }
}
