/*
 * Bridges the app's Holidalytic events to Facebook App Events: the constructor settles once
 * whether a logger exists, and track sends only the event name, with no parameters.
 */
package com.brarivia.brarivia;

import android.content.Context;

import com.brarivia.brarivia.model.holidanalytics.Holidalytic;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

/**
 * Forwards each Holidalytic event to Facebook App Events under its event name. Without an
 * initialized Facebook SDK there is no logger and events are dropped.
 */
public class FacebookAnalyticsTracker {

  private final AppEventsLogger logger;

  public FacebookAnalyticsTracker(Context context) {
    // Checked only here, so an SDK initialized after construction still leaves this tracker
    // without a logger.
    logger = FacebookSdk.isInitialized() ? AppEventsLogger.newLogger(context) : null;
  }

  public void track(Holidalytic holidalytic) {
    if (logger == null || holidalytic.eventName == null) {
      return;
    }
    // App Events names allow letters, digits, '_', '-' and spaces, so "view.apartmentpage" is sent
    // as "view_apartmentpage".
    logger.logEvent(holidalytic.eventName.replace('.', '_'));
  }
}
