/*
 * Routes app analytics through three static trackers. initialize builds the main event tracker
 * once and registers a listener that passes each event it reports to a push-analytics tracker and
 * to a Firebase Analytics tracker. Nearly all public methods are thin wrappers. They fix a screen,
 * action, label or counter and then land in trackEventWithValue, trackLoginEvent, trackScreenEvent
 * or trackTransition, or they call the main tracker directly. Calls made before initialize are
 * dropped, not queued. Separately, the rating and app-review checks keep two counters in AppPrefs,
 * and each check increments and stores one of them every time it runs.
 */
package com.brarivia.brarivia;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brarivia.brarivia.model.Domain;
import com.brarivia.brarivia.model.SearchQuery;
import com.brarivia.brarivia.model.holidanalytics.HolidalyticApartmentInfo;
import com.brarivia.brarivia.model.search.Offer;
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata;

import api.BrariviaApi;

import app.analytics.AnalyticsMapper;
import app.presentation.PriceAndAvailability;
import app.storage.AppPrefs;

import analytics2.HolidalyticTracker;

import config.FeatureConfig;

import java.util.Currency;
import java.util.Date;
import java.util.Map;

/**
 * Static façade over one shared event tracker. Tracking methods do nothing until initialize() has
 * run.
 */
public class AnalyticsTracker {

  /**
   * Event ids passed unchanged to tracker.trackEvent. The fields are not final, so assigning one
   * changes what every later call sends.
   */
  public static String SEARCH_RESULT_LOADED = "search.resultLoaded";
  public static String EXCEPTION_EVENT = "exception";

  public static String SEARCH_SCREEN = "search";

  public static String SEARCH_WITH_DATE = "search.withDate";
  public static String SEARCH_WITHOUT_DATE = "search.withoutDate";

  public static String TRANSITION_EVENT = "transition";

  /**
   * Null until initialize runs and never cleared afterwards. Every tracking method tests it, which
   * is what makes early calls no-ops.
   */
  private static HolidalyticEventTracker tracker;
  /**
   * Receives, through the main tracker's listener, each event the main tracker reports; it is not
   * called directly anywhere else in this class.
   */
  private static FacebookAnalyticsTracker pushTracker;
  /**
   * Built from the FirebaseAnalytics instance of the application context; like pushTracker, it is
   * fed only through the listener.
   */
  private static HolidalyticTracker firebaseTracker;

  /**
   * Each of the three trackers is created only if its field is still null. Repeated calls are
   * therefore harmless, but they keep the api, config, domain and currency from the first call.
   */
  public static void initialize(Context context,
                                BrariviaApi api,
                                FeatureConfig featureConfig,
                                Domain domain,
                                Currency currency) {
    // Trackers keep the application context, so they never hold on to the Activity or Service that
    // called initialize.
    Context appContext = context.getApplicationContext();
    if (tracker == null) {
      tracker = new HolidalyticEventTracker(appContext, api, featureConfig, domain, currency);
      // The listener is registered before firebaseTracker and pushTracker are created further
      // down. The null checks stop any event reported before then from failing; such an event just
      // skips the missing tracker.
      tracker.setEventListener(holidalytic -> {
        if (pushTracker != null) {
          pushTracker.track(holidalytic);
        }
        if (firebaseTracker != null) {
          firebaseTracker.trackEvent(holidalytic);
        }
        return null;
      });
    }
    if (firebaseTracker == null) {
      final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
      firebaseTracker = new HolidalyticTracker(firebaseAnalytics);
    }
    if (pushTracker == null) {
      pushTracker = new FacebookAnalyticsTracker(appContext);
    }
  }

  /**
   * Forwarded as attribution properties; dropped if initialize has not run.
   */
  public static void setUserProperties(Map<String, String> properties) {
    if (tracker != null) {
      tracker.setAttribution(properties);
    }
  }

  /**
   * Turns reporting for one named source on or off in the main tracker.
   */
  public static void setTrackingEnabled(String source, boolean isEnabled) {
    if (tracker != null) {
      tracker.setSource(source, isEnabled);
    }
  }

  public static void trackScreenView() {
    // Does nothing if initialize() has not been called.
    if (tracker != null) {
      tracker.trackEvent(SEARCH_SCREEN);
    }
  }

  /**
   * Picks one of two event ids, e.g. hasDates=false sends "search.withoutDate".
   */
  public static void trackSearch(boolean hasDates) {
    if (tracker != null) {
      tracker.trackEvent(hasDates ? SEARCH_WITH_DATE : SEARCH_WITHOUT_DATE);
    }
  }

  /**
   * Records a move from the search result screen back to itself, with nearby_regions as the route.
   */
  public static void trackNearbyRegionsTransition() {
    trackTransition("searchresult", "searchresult", "nearby_regions");
  }

  public static void trackSearchResultLoaded(SearchQuery query, SearchResultMetadata resultMetadata, float averageRating) {
    if (tracker != null) {
      tracker.trackSearchResult(query, resultMetadata, averageRating);
    }
  }

  /**
   * Sent as an availability event, while trackSearchEvent below sends the not-available variant
   * with the same arguments.
   */
  public static void trackSearchDates(String id, String source, Date from, Date to) {
    if (tracker != null) {
      tracker.trackAvailable(id, source, from, to);
    }
  }

  public static void trackSearchEvent(String id, String source, Date from, Date to) {
    if (tracker != null) {
      tracker.trackNotAvailable(id, source, from, to);
    }
  }

  /**
   * Builds the apartment info with no PriceAndAvailability, so only offer, dates and adult count
   * go into it.
   */
  public static void trackOfferEvent(String id, Offer offer, Date arrival, Date departure, Integer adults, String action) {
    if (tracker != null) {
      HolidalyticApartmentInfo info = AnalyticsMapper.toHolidalyticApartmentInfo(offer, null, arrival, departure, adults);
      tracker.trackView(id, info, action);
    }
  }

  /**
   * Same info as trackOfferEvent, sent as a transition to "apartmentpage" with the caller's label.
   */
  public static void trackApartmentPageView(String id, Offer offer, Date arrival, Date departure, Integer adults, String label) {
    if (tracker != null) {
      HolidalyticApartmentInfo info = AnalyticsMapper.toHolidalyticApartmentInfo(offer, null, arrival, departure, adults);
      tracker.trackTransitionWithInfo(id, "apartmentpage", info, label);
    }
  }

  /**
   * offer and offer.getProvider() must be non-null. They are read before the tracker check, so a
   * null throws even when tracking is not initialized.
   */
  public static void trackOfferPrice(Offer offer, String transition, String origin, Float totalPrice, Float priceBeforeDiscount) {
    String geoId = offer.getGroupId();
    String offerId = offer.getId();
    String offerProviderId = offer.getProvider().getId();
    if (tracker != null) {
      tracker.trackClickout(transition, origin, geoId, offerId, offerProviderId, totalPrice, priceBeforeDiscount);
    }
  }

  public static void trackOfferShared(String screenName, Offer offer) {
    if (tracker != null) {
      tracker.trackShareApartment(screenName, offer);
    }
  }

  public static void trackNoImages(String publicId) {
    if (tracker != null) {
      tracker.trackNoImages(publicId);
    }
  }

  /**
   * Unlike the offer view events, this one includes priceAndAvailability in the info and is fixed
   * as an apartmentpage to checkout transition.
   */
  public static void trackCheckoutView(Offer offer, PriceAndAvailability priceAndAvailability, Date arrival, Date departure, int adults) {
    if (tracker != null) {
      HolidalyticApartmentInfo info = AnalyticsMapper.toHolidalyticApartmentInfo(offer, priceAndAvailability, arrival, departure, adults);
      tracker.trackTransitionWithInfo("apartmentpage", "checkout", info, null);
    }
  }

  /**
   * Sends a view with only the id; info and action are null.
   */
  public static void trackBookingEvent(String id) {
    if (tracker != null) {
      tracker.trackView(id, null, null);
    }
  }

  public static void trackTransition(String from, String to, String via) {
    if (tracker != null) {
      tracker.trackTransitionWithType(from, to, via);
    }
  }

  /**
   * Maps id to the screen name and source to the action, with no label or counter. For example,
   * trackNpsView's trackEvent("view", "nps") arrives as screen "view", action "nps".
   */
  public static void trackEvent(String id, String source) {
    trackEventWithValue(id, source, null, null);
  }

  /**
   * Goes to the tracker's remote-notification-opened call, with name and value as its arguments.
   */
  public static void trackUserProperty(String name, String value) {
    if (tracker != null) {
      tracker.trackRemoteNotificationOpened(name, value);
    }
  }

  public static void trackScreenEvent(String screenName, String label) {
    if (tracker != null) {
      tracker.trackTransition(screenName, label);
    }
  }

  /**
   * Most helper methods below end here; counter is an optional number, such as a list position or
   * a rating.
   */
  public static void trackEventWithValue(String screenName, String action, String label, Integer counter) {
    if (tracker != null) {
      tracker.trackWithCount(screenName, action, label, counter);
    }
  }

  /**
   * Same four slots as trackEventWithValue, but the last one is a String, so helpers can send
   * words such as "empty" or "ok". Many of its callers are not login events.
   */
  public static void trackLoginEvent(String screenName, String action, String label, String counter) {
    if (tracker != null) {
      tracker.trackGeneric(screenName, action, label, counter);
    }
  }

  /**
   * Two flags choose one of four action names, all sent under screen "apartmentpage". For example,
   * isExpress=false with hasManualSelection=true sends "date-selected-error-outbound".
   */
  public static void trackDateError(boolean isExpress, boolean hasManualSelection, String label, Integer counter) {
    final String trackName;

    if (isExpress) {
      if (hasManualSelection) {
        trackName = "date-selected-error-express";
      } else {
        trackName = "date-preseletected-error-express";
      }
    } else {
      if (hasManualSelection) {
        trackName = "date-selected-error-outbound";
      } else {
        trackName = "date-preselected-error-outbound";
      }
    }

    trackEventWithValue("apartmentpage", trackName, label, counter);
  }

  /**
   * Reads the AppPrefs sessions counter, which shouldShowAppReview increments.
   */
  public static int getAppOpenCount(Context context) {
    return AppPrefs.getSessions(context);
  }

  /**
   * Reads the AppPrefs total like counter, which shouldShowRatingPrompt increments.
   */
  public static int getSessionCount(Context context) {
    return AppPrefs.getTotalLikeCount(context);
  }

  /**
   * Each call increments and stores the like counter, whatever the result. The prompt shows once
   * the new value is at least 3 and the sessions counter is at least 2. For example, a stored like
   * count of 2 with 2 sessions becomes 3 and returns true.
   */
  public static boolean shouldShowRatingPrompt(Context context) {
    int totalRateApp = getSessionCount(context);
    totalRateApp++;

    boolean shouldShow = totalRateApp >= 3 && getAppOpenCount(context) >= 2;
    AppPrefs.setTotalLikeCount(context, totalRateApp);

    return shouldShow;
  }

  /**
   * Mirror of shouldShowRatingPrompt: it increments and stores the sessions counter, then needs at
   * least 2 sessions and at least 3 likes. For example, 1 session with 3 likes becomes 2 and
   * returns true.
   */
  public static boolean shouldShowAppReview(Context context) {
    int appOpenCount = getAppOpenCount(context);
    appOpenCount++;
    boolean shouldShow = appOpenCount >= 2 && getSessionCount(context) >= 3;
    AppPrefs.setSessions(context, appOpenCount);

    return shouldShow;
  }


  /**
   * The like click is always tracked. The like counter only advances, and a prompt is only
   * possible, when AppPrefs.shouldShowRateApp allows it; otherwise the result is false.
   */
  public static boolean trackLikeAndShouldPrompt(Context context, String origin, String category) {
    trackLoginEvent(
            origin,
            "click",
            "like",
            category
    );

    if (AppPrefs.shouldShowRateApp(context)) {
      return shouldShowRatingPrompt(context);
    }
    return false;
  }

  /**
   * Sent as a full transition to "outbound", carrying price info and leaving the last two fields
   * null.
   */
  public static void trackOutboundView(String id, String action, Offer offer, PriceAndAvailability priceAndAvailability, Date from, Date to, int adults) {
    if (tracker != null) {
      HolidalyticApartmentInfo info = AnalyticsMapper.toHolidalyticApartmentInfo(offer, priceAndAvailability, from, to, adults);
      tracker.trackTransitionFull(id, "outbound", action, info, null, null);
    }
  }

  // Click-out from the apartment page; the labels say what kind of offer was left and from where.
  public static void trackClickOut(Offer offer, String source, String trackValue, String offerLabel, String currentOfferLabel) {
    // offer must be non-null. The target joins both labels with a slash, e.g. "similar" and
    // "current" give "similar/current".
    trackTransitionWithExtra(offer.getId(), source, offerLabel + "/" + currentOfferLabel, trackValue);
  }

  public static void trackTransitionWithExtra(String id, String source, String target, String extra) {
    if (tracker != null) {
      tracker.trackTransitionWithExtra(id, source, target, extra);
    }
  }

  public static void trackExpandPopularDestination() {
    trackLoginEvent("home", "click", "expand_popular_destination", null);
  }

  /**
   * The list position travels as the numeric counter.
   */
  public static void trackPopularDestinationClick(int position) {
    trackEventWithValue("home", "click", "popular_destinations", position);
  }

  /** Events logged together with their properties. */
  public enum EventType { Search, ApartmentDetails, ApartmentDetailsPriceUpdate, Outbound, Checkout, ClickOut }

  // The properties travel as the event's extra text, e.g. "{checkin=2024-05-01, adults=2}".
  public static void logEvent(EventType eventType, Map<String, String> properties) {
    if (tracker != null) {
      // The enum constant name becomes the screen name, e.g. EventType.Checkout gives "Checkout".
      // properties must be non-null once the tracker exists.
      tracker.trackGeneric(eventType.name(), "log", properties.toString(), null);
    }
  }

  public static void trackDrawerClosed() {
    trackScreenEvent("navigation", "drawer_closed");
  }

  public static void onSearchResultsScrolled() {
    trackScreenEvent("searchresult", "scroll");
  }

  public static void trackTripSearchResult() {
    trackScreenEvent("trip", "searchresult");
  }

  /**
   * By trackTransition's parameter order, "home" is sent as the from screen and "apartmentpage" as
   * the to screen, with recently_viewed as the route.
   */
  public static void trackRecentlyViewed() {
    String destId = "home";
    String source = "apartmentpage";
    String type = "recently_viewed";
    trackTransition(destId, source, type);
  }

  /**
   * Same transition as trackRecentlyViewed, with "recommendations" as the route.
   */
  public static void trackRecommendations() {
    String destId = "home";
    String source = "apartmentpage";
    String type = "recommendations";
    trackTransition(destId, source, type);
  }

  public static void trackFiltersDatePicker() {
    trackScreenEvent("filters", "datepicker");
  }

  public static void trackFiltersAutocomplete() {
    trackScreenEvent("filters", "autocomplete");
  }

  public static void trackFiltersCancel() {
    trackEventWithValue("filters", "click", "cancel", null);
  }

  /**
   * The free-text comment goes in the label slot and the rating in the counter slot.
   */
  public static void trackNpsSend(int rating, String comment) {
    trackEventWithValue(
            "nps",
            "send",
            comment,
            rating
    );
  }

  /**
   * Arrives as screen "view" with action "nps", because trackEvent maps its first argument to the
   * screen.
   */
  public static void trackNpsView() {
    trackEvent("view", "nps");
  }

  public static void trackApartmentDatePickerOpen() {
    trackScreenEvent("apartmentpage", "datepicker");
  }

  public static void trackNoDescription() {
    trackEventWithValue("apartmentpage", "updateinformation", "no_description", null);
  }

  public static void trackApartmentMapClick() {
    trackEventWithValue("apartmentpage", "click", "map", null);
  }

  public static void trackShareApartmentClick() {
    trackEventWithValue("providerpage", "click", "share_apartment", null);
  }

  public static void trackFirstTripCreate() {
    trackEventWithValue("trips_overview", "create_trip", "first_trip", null);
  }

  public static void trackAdditionalTripCreate() {
    trackEventWithValue("trips_overview", "create_trip", "additional_trip", null);
  }

  public static void trackTripRename() {
    trackEventWithValue("trips_overview", "click", "rename", null);
  }

  public static void trackTripDelete() {
    trackEventWithValue("trips_overview", "click", "delete", null);
  }

  public static void trackTripLeave() {
    trackEventWithValue("trips_overview", "click", "leave", null);
  }

  public static void trackInviteTrip() {
    trackEventWithValue("trip_details", "click", "invite", null);
  }

  public static void trackInviteAskForName() {
    trackEvent("trip_details", "invite_ask_for_name");
  }

  public static void trackJoinAskForName() {
    trackEvent("join_trip_popup", "join_ask_for_name");
  }

  public static void trackJoinCancel() {
    trackEventWithValue("join_trip_popup", "click", "cancel", null);
  }

  public static void trackJoined() {
    trackEvent("join_trip_popup", "joined");
  }

  public static void trackNewsletterSignUp(String label) {
    trackLoginEvent("NEWSLETTER", "SIGN_UP", "APP_SIGN_UP", label);
  }

  public static void trackApartmentPoiClick() {
    trackEventWithValue("apartmentpage", "click", "poi", null);
  }

  public static void trackApartmentMapPoiClick() {
    trackEventWithValue("apartment_map", "click", "poi", null);
  }

  public static void trackAppStoreClick() {
    trackEventWithValue("appreview", "goto_appstore", null, null);
  }

  public static void trackSendFeedback() {
    trackEventWithValue("appreview", "send_feedback", null, null);
  }

  public static void trackAppReviewHappy() {
    trackEventWithValue("appreview", "smiley", "happy", null);
  }

  public static void trackAppReviewNeutral() {
    trackEventWithValue("appreview", "smiley", "neutral", null);
  }

  public static void trackAppReviewSad() {
    trackEventWithValue("appreview", "smiley", "sad", null);
  }

  public static void trackFeedbackSend() {
    trackEvent("feedback", "send");
  }

  public static void trackNearbyAccommodationClick() {
    trackLoginEvent("searchresult", "click", "nearby_accommodation", null);
  }

  /**
   * DETAIL_NO_DATE_SELECTED is declared below this method. Static fields are initialized when the
   * class loads, so it is already set when this runs.
   */
  public static void trackDetailNoDateSelected() {
    if (tracker != null) {
      tracker.trackEvent(DETAIL_NO_DATE_SELECTED);
    }
  }

  public static String DETAIL_NO_DATE_SELECTED = "view.detailpage_noDateSelected";

  public static String REMOTE_NOTIFICATION_OPENED = "RemoteNotificationOpened";

  /**
   * The only tracker call made here is trackFirstOpen.
   */
  public static void flushTracking() {
    if (tracker != null) {
      tracker.trackFirstOpen();
    }
  }

  public static void trackAbTestActivate(String variant) {
    trackEventWithValue("abtest", "activate", variant, null);
  }

  // booking
  public static void trackBookingsEmptyOpen() {
    // The booking-list helpers record the list state or the dialog choice ("empty", "not_empty",
    // "ok", "cancel") in the string counter slot.
    trackLoginEvent("bookings_list", "open", null, "empty");
  }

  public static void trackBookingsNotEmptyOpen() {
    trackLoginEvent("bookings_list", "open", null, "not_empty");
  }

  public static void trackAddBookingEmpty() {
    trackLoginEvent("bookings_list", "click", "add_booking", "empty");
  }

  public static void trackAddBookingNotEmpty() {
    trackLoginEvent("bookings_list", "click", "add_booking", "not_empty");
  }

  public static void trackBookingListDeleteOk() {
    trackLoginEvent("bookings_list", "click", "delete", "ok");
  }

  public static void trackBookingListDeleteCancel() {
    trackLoginEvent("bookings_list", "click", "delete", "cancel");
  }

  public static void trackBookingDetailOpen() {
    trackEvent("booking_detail", "open");
  }

  public static void trackBookingDeleteOk() {
    trackLoginEvent("booking_detail", "click", "delete", "ok");
  }

  public static void trackBookingDeleteCancel() {
    trackLoginEvent("booking_detail", "click", "delete", "cancel");
  }

  public static void trackBookingApartmentClick() {
    trackEventWithValue("booking_detail", "click", "apartmentpage", null);
  }

  public static void trackBookingMapClick() {
    trackEventWithValue("booking_detail", "click", "map", null);
  }

  public static void trackBookingPaymentClick() {
    trackEventWithValue("booking_detail", "click", "payment_details", null);
  }

  public static void trackBookingAddedCode() {
    trackEventWithValue("bookings_list", "booking_added", "enter_code", null);
  }

  public static void trackBookingAddedDeeplink() {
    trackEventWithValue("bookings_list", "booking_added", "deeplink", null);
  }

  public static void trackAppCrash() {
    trackEvent("app", "crash");
  }

  /**
   * The login helpers all use screen "login" and differ only in the action name; label and counter
   * come from the caller.
   */
  public static void trackGoogleLogin(String label, String counter) {
    trackLoginEvent("login", "login_google", label, counter);
  }

  public static void trackEmailLogin(String label) {
    trackLoginEvent("login", "login_email", label, null);
  }

  public static void trackEmailSignIn(String label, String counter) {
    trackLoginEvent("login", "login_email_sign_in", label, counter);
  }

  public static void trackEmailSignUp(String label, String counter) {
    trackLoginEvent("login", "login_email_sign_up", label, counter);
  }

  public static void trackEmailResetPassword(String label, String counter) {
    trackLoginEvent("login", "login_email_reset_pw", label, counter);
  }

  public static void trackCheckoutSuccess(String offerValue) {
    trackLoginEvent("checkout", "success", null, offerValue);
  }

  public static void trackLogout(String userValue, String counter) {
    trackLoginEvent("login", "log_out", userValue, counter);
  }

  /**
   * The screen argument is sent as the label and the id as the counter string, under screen
   * "apartmentpage".
   */
  public static void trackClickoutLink(String screen, String id) {
    trackLoginEvent("apartmentpage", "clickout_link", screen, id);
  }

  public static void trackProfileSheetOpen() {
    trackLoginEvent("bookings_list", "open", "profile_bottom_sheet", null);
  }

  /**
   * The screen name is built from the theme id. For example, themeId "42" with cardIndex 3 sends
   * screen "theme_id_42", action click, label show_more_cta, counter 3.
   */
  public static void trackThemeShowMoreClick(String themeId, int cardIndex) {
    trackEventWithValue(
            "theme_id_" + themeId,
            "click",
            "show_more_cta",
            cardIndex
    );
  }

  public static void trackThemeShowMoreCard(String themeId, int cardIndex) {
    trackEventWithValue(
            "theme_id_" + themeId,
            "click",
            "show_more_card",
            cardIndex
    );
  }

  /**
   * The card position goes into the label, e.g. cardPosition 2 gives "apartmentpage_card_2", and
   * cardIndex stays the counter.
   */
  public static void trackThemeCardOpen(String themeId, int cardIndex, int cardPosition) {
    trackEventWithValue(
            "theme_id_" + themeId,
            "open",
            "apartmentpage_card_" + cardPosition,
            cardIndex
    );
  }

  public static void trackAutocompleteThemeOpen(String themeId) {
    trackEventWithValue("autocomplete", "open", "theme_id_" + themeId, null);
  }

  public static void trackHomeThemeOpen(String themeId) {
    trackEventWithValue("home", "open", "theme_id_" + themeId, null);
  }

  /**
   * Calls the tracker directly, with the same effect trackLoginEvent would have for these
   * arguments.
   */
  public static void trackRegionThemesClick(String regionThemeType) {
    if (tracker != null) {
      tracker.trackGeneric(
              "autocomplete",
              "click",
              "region_themes",
              regionThemeType
      );
    }
  }

  /**
   * The edge type becomes the label for the apply and cancel events of the ski filters.
   */
  public static void trackSkiFiltersApply(String edgeType) {
    trackEventWithValue("ski_filters", "apply",
            edgeType, null);
  }

  public static void trackSkiFiltersCancel(String edgeType) {
    trackEventWithValue("ski_filters", "cancel",
            edgeType, null);
  }

  public static void trackPelvoRiaClick(String resortName) {
    trackEventWithValue("ski_resort", "click",
            resortName, null);
  }

  public static void trackSkiRegionClick(String areaName) {
    trackEventWithValue("ski_region", "click",
            areaName, null);
  }

  public static void trackSkiThemeClick(String themeName) {
    trackEventWithValue("ski_theme", "click",
            themeName, null);
  }
}
