/*
 * Static helpers for rental screens. The share flow builds a deep link for an offer through
 * OfferLinkBuilder, using the domain stored in AppPrefs. It prefixes the offer name when one
 * exists, shows a chooser, and only after the chooser starts reports the share to
 * AnalyticsTracker, Adjust and Airship. Other helpers start dialer and email intents, map a rating
 * to a label resource, and read availability and price with defaults for missing data. Failing
 * intents are either swallowed or reported to Monitoring, never rethrown.
 */
package com.brarivia.brarivia;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.analytics.AnalyticsMapper;
import app.analytics.LinkAndTravelUtils;
import app.analytics.ShareSources;
import app.deeplink.OfferLinkBuilder;
import monitoring.model.ErrorType;
import monitoring.model.ErrorEvent;
import monitoring.model.Level;
import app.monitoring3.Monitoring;
import app.storage.AppPrefs;

import com.brarivia.brarivia.model.Domain;
import com.brarivia.brarivia.model.SearchQuery;
import com.brarivia.brarivia.model.search.Offer;
import com.brarivia.brarivia.notifications.airship.AirshipEvent;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Contains methods that relate to rentals: sharing,
 * supported languages, etc...
 */
public class RentalShareHelper {

  public static final Locale US_LOCALE = Locale.US;

  /**
   * Entries repeat (e.g. "ferienwohnungen-orte" three times), so contains() checks work but size()
   * is not the number of distinct slugs.
   */
  public static final List<String> VACATION_RENTAL_SLUGS = Arrays.asList(
          "ferienwohnungen-orte",
          "vacation-rentals",
          "mieszkania-wakacyjne",
          "locations-de-vacances",
          "casas-de-ferias",
          "vakantiehuizen"
          ,"ferieboliger"
          ,"ferienwohnungen-orte"
          ,"ferienwohnungen-orte"
          ,"locations-de-vacances"
          ,"alquileres-vacacionales"
          ,"holiday-lettings"
          ,"casa-vacanze"
  );

  public static final List<String> POI_CATEGORIES = Arrays.asList("AIRPORT", "BEACH", "SKI_AREA", "SKI_STATION", "CITY_CENTER");
  /**
   * Single-element, unmodifiable list.
   */
  public static final List<String> SKI_AREA_TYPES = Collections.singletonList("SKI_AREA");

  /**
   * The languages supported in the app.
   */
  public static final List<String> SUPPORTED_LANGUAGES = Arrays.asList("en", "fr", "es", "it", "de");

  /**
   * Only opens the dialer with the number filled in; it does not place a call. If no app handles
   * ACTION_DIAL, the exception is swallowed and nothing happens.
   */
  public static void dialPhone(Context context, String phone) {
    Uri phoneUri = Uri.parse("tel:" + phone);
    Intent dialIntent = new Intent(Intent.ACTION_DIAL, phoneUri);
    try {
      context.startActivity(dialIntent);
    } catch (ActivityNotFoundException ignored) {
    }
  }

  /**
   * The link always carries "app_share" plus the caller's share source. When the offer has a name,
   * the text becomes the formatted share message, a space, and the URI; otherwise it is the URI
   * alone.
   */
  private static Intent buildShareIntent(Context context, Offer offer, Date fromDate, Date toDate, Integer adults, Integer children, SearchQuery searchQuery, String shareSource) {
    Domain domain = AppPrefs.getDomain();
    OfferLinkBuilder offerLinkBuilder = new OfferLinkBuilder(domain);
    Uri sharedUri = offerLinkBuilder.buildUri(offer.getId(), fromDate, toDate, adults, children, shareSource, "app_share");
    StringBuilder shareLink = new StringBuilder();
    if (offer.getDetails() != null && offer.getDetails().getName() != null) {
      String shareMessage = context.getString(R.string.share_rental_message, offer.getDetails().getName());
      shareLink.append(shareMessage).append(" ");
    }
    shareLink.append(sharedUri.toString());

    return LinkAndTravelUtils.createShareIntent(shareLink.toString());
  }

  /**
   * Thresholds are checked from the top, e.g. 85 gives VeryGood and 70 gives Good. Ratings of 0 or
   * below return 0, which is not a valid resource id, so callers must check for it.
   */
  public static int getRatingLabelRes(int rating) {
    if (rating >= 90) return R.string.Fantastic;
    else if (rating >= 80) return R.string.VeryGood;
    else if (rating >= 70) return R.string.Good;
    else if (rating >= 1) return R.string.Pleasant;
    else return 0;
  }

  /**
   * A missing availability flag counts as available; only an explicit false or a null offer gives
   * false.
   */
  public static boolean isOfferAvailable(Offer offer) {
    return offer != null && (offer.isAvailable() == null || offer.isAvailable());
  }

  /**
   * The subject is formatted with the apartment id and the body is left empty.
   */
  public static void sendSupportEmail(Context context, String email, String apartmentId) {
    String emailSubject = context.getString(R.string.booking_support_email_subject, apartmentId);
    String emailText = "";

    sendEmailIntent(context, email, emailSubject, emailText);
  }

  /**
   * ACTION_SENDTO with a bare mailto: URI limits handlers to email apps. Any exception is reported
   * to Monitoring as an error event at Level.Error with ErrorType.System and the exception
   * message, and is not rethrown.
   */
  private static void sendEmailIntent(Context context, String emailAddress, String emailSubject, String emailText) {
    try {
      final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
      emailIntent.setData(Uri.parse("mailto:"));
      emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
      emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
      emailIntent.putExtra(Intent.EXTRA_TEXT, emailText);

      context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.send_support_email)));
    } catch (Exception exception) {
      ErrorEvent errorEvent = new ErrorEvent(
              "Could not open Email",
              Level.Error, null, ErrorType.System,
              exception.getMessage(),
              null, "mail",
              null, null
      );

      Monitoring.onError(errorEvent);
    }
  }

  /**
   * Returns 0.0f when the offer or its price is missing, so callers get a number instead of a null
   * price object.
   */
  public static Float getTotalPrice(Offer offer) {
    if (offer != null && offer.getPrice() != null) {
      return offer.getPrice().getTotal();
    }

    return 0.0f;
  }

  /**
   * query must be non-null; the dates, adults and children are all taken from it.
   */
  public static void shareOffer(Context context, String screenName, Offer offer, SearchQuery query, String shareSource) {
    shareOfferWithTracking(context, screenName, offer, query.fromDate, query.toDate, query.getAdults(), query.getChildren(), query, shareSource);
  }

  public static void shareOfferWithTracking(Context context, String screenName, Offer offer, Date fromDate, Date toDate, Integer adults, Integer children, SearchQuery query, String shareSource) {
    // Without a context nothing is shared or tracked.
    if (context == null) return;

    // The default share source applies only when none was given and screenName is set.
    // "searchresult" picks the search-result source and any other screen the apartment-page
    // source.
    if (shareSource == null && screenName != null) {
      shareSource = screenName.equals("searchresult") ? ShareSources.searchResultShareSource() : ShareSources.apartmentPageShareSource();
    }
    Intent intent = Intent.createChooser(buildShareIntent(context, offer, fromDate, toDate, adults, children, query, shareSource), context.getString(R.string.ShareTitle));
    try {
      // Tracking follows startActivity, so if no activity can handle the chooser, the
      // ActivityNotFoundException skips all three tracking calls.
      context.startActivity(intent);
      AnalyticsTracker.trackOfferShared(screenName, offer);
      AdjustTracker.INSTANCE.trackEvent(AdjustTracker.TrackingEvent.ShareApartment, AnalyticsMapper.Companion.offerParams(offer));
      AirshipEvent.INSTANCE.logEvent(AirshipEvent.Event.ShareApartment, AnalyticsMapper.Companion.offerDatesObjectParams(offer, fromDate, toDate));
    } catch (ActivityNotFoundException ignored) {
    }
  }
}
