/*
 * Static setter that assigns the given BrariviaApi to a FeedbackActivity's feedbackService field,
 * replacing any earlier value.
 */
package com.brarivia.brarivia.ui.profile;

import api.BrariviaApi;

import dagger.MembersInjector;

public abstract class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  public static void injectFeedbackService(FeedbackActivity instance,
      BrariviaApi feedbackService) {
    instance.feedbackService = feedbackService;
  }
}
