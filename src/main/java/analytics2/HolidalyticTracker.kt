/*
 * Translates app analytics events into Firebase Analytics events and user properties. trackEvent
 * checks the event name and hands it to one private handler. Each handler reads its own nested
 * payload, builds a Bundle with fixed parameter keys and passes it to trackBasicEvent, which is
 * the only place that logs an event. The shared date formatter and daysBetween turn trip dates
 * into date strings and day counts, and the user ID and deeplink are set as user properties
 * outside the event flow.
 */
package analytics2

import android.os.Build
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.model.holidanalytics.Holidalytic
import com.brarivia.brarivia.model.holidanalytics.HolidalyticGeneric
import app.avatar.DateParser.daysBetween
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HolidalyticTracker(private val analytics: FirebaseAnalytics) {

  /**
   * Runs once per tracker instance, so the SDK level is set as a user property before any event is
   * logged.
   */
  init {
    analytics.setUserProperty("android_sdk_version", Build.VERSION.SDK_INT.toString())
  }

  fun setDeeplink(deeplink: String) {
    analytics.setUserProperty("deeplink", deeplink)
  }

  fun setUserId(userId: String) {
    analytics.setUserId(userId)
  }

  /**
   * Passing null to setUserId removes the user ID from later events.
   */
  fun clearUserId() {
    analytics.setUserId(null)
  }

  /**
   * Event names that match no branch are dropped without logging. Both login variants go to the
   * same handler, and an apartment page click is forwarded only when its label is "like".
   */
  fun trackEvent(holidalytic: Holidalytic) {
    val eventType = holidalytic.eventName

    if (eventType == AnalyticsTracker.SEARCH_RESULT_LOADED) trackSearchResult(holidalytic)
    else if (eventType == "view.apartmentpage") trackViewItem(holidalytic)
    else if (eventType == "login.login_email") trackLogin(holidalytic)
    else if (eventType == "login.login_google") trackLogin(holidalytic)
    else if (eventType == "apartmentpage.click" && holidalytic.generic?.label == "like")
      trackAddToWishlist(holidalytic)
    else if (eventType == "checkout.success") trackCheckoutSuccess(holidalytic)
    else if (eventType == "apartmentpage.clickout") trackClickout(holidalytic)
    else if (eventType == "abtest.activate") trackAbTest(holidalytic)
    else if (eventType == AnalyticsTracker.EXCEPTION_EVENT) trackException(holidalytic)
  }

  private fun trackSearchResult(holidalytic: Holidalytic) {
    // Nothing is logged when the search payload is missing.
    holidalytic.searchResultLoadedInfo?.let { searchEvent ->
      val parsedEvent = Bundle().also {
        it.putString("search_term", searchEvent.query)
      }

      // Date parameters are added only when both ends of the stay are known, so a search without
      // dates logs just the term, passengers and rooms.
      if (searchEvent.fromDate != null && searchEvent.toDate != null) {
        parsedEvent.also {
          it.putInt("advance_booking_window", daysBetween(Date(), searchEvent.fromDate))
          it.putString("start_date", DATE_FORMAT.format(searchEvent.fromDate))
          it.putString("end_date", DATE_FORMAT.format(searchEvent.toDate))
          it.putInt("number_of_nights", daysBetween(searchEvent.fromDate, searchEvent.toDate))
        }
      }

      parsedEvent.also {
        // Missing values fall back to 2 passengers and 1 room, so these two keys are always
        // present.
        it.putInt("number_of_passengers", searchEvent.countOfPersons ?: 2)
        it.putInt("number_of_rooms", searchEvent.filters?.bedrooms ?: 1)
      }

      trackBasicEvent("search", parsedEvent)
    }
  }

  private fun trackViewItem(holidalytic: Holidalytic) {
    holidalytic.viewInfo?.apartmentInfo?.let { viewEvent ->
      val parsedEvent = Bundle().also {
        it.putString("item_id", viewEvent.apartmentId)
        it.putString("content_type", "apartment")
      }

      if (viewEvent.fromDate != null && viewEvent.toDate != null) {
        parsedEvent.also {
          it.putInt("advance_booking_window", daysBetween(Date(), viewEvent.fromDate))
          it.putString("start_date", DATE_FORMAT.format(viewEvent.fromDate))
          it.putString("end_date", DATE_FORMAT.format(viewEvent.toDate))
          it.putInt("number_of_nights", daysBetween(viewEvent.fromDate, viewEvent.toDate))
        }
      }

      parsedEvent.also {
        it.putInt("number_of_passengers", viewEvent.persons ?: 2)
        it.putInt("number_of_rooms", viewEvent.sleepingRooms ?: 1)

        // toInt drops any fractional part, so a minimum day price of 89.9 is logged as 89.
        viewEvent.minDayPrice?.toInt()?.let { price -> it.putInt("price", price) }
        viewEvent.currency?.let { currency -> it.putString("currency", currency) }
      }

      trackBasicEvent("view_item", parsedEvent)
    }
  }

  private fun trackAddToWishlist(holidalytic: Holidalytic) {
    holidalytic.generic?.let {
      val parsedEvent = Bundle().also {
        it.putString("item_category", "apartment")
        // The generic value is sent as the item ID here.
        it.putString("item_id", holidalytic.generic.value)
      }

      trackBasicEvent("add_to_wishlist", parsedEvent)
    }
  }

  private fun trackClickout(holidalytic: Holidalytic) {
    holidalytic.clickoutInfo?.let {
      val parsedEvent = Bundle().also {
        it.putString("item_category", "apartment")
        it.putString("item_id", holidalytic.clickoutInfo.apartmentId)

        // putSerializable keeps bestPrice in its own type instead of converting it to an int as
        // view_item does.
        holidalytic.clickoutInfo.bestPrice?.let { price -> it.putSerializable("price", price) }
        holidalytic.clickoutInfo.currency?.let { currency -> it.putString("currency", currency) }
      }

      trackBasicEvent("clickout", parsedEvent)
    }
  }

  private fun trackLogin(holidalytic: Holidalytic) {
    holidalytic.generic?.let {
      val parsedEvent = Bundle().also {
        // For an action such as "google_login" the provider logged is "google".
        it.putString("provider", holidalytic.generic.getProvider())
      }

      trackBasicEvent("login", parsedEvent)
    }
  }

  private fun trackException(holidalytic: Holidalytic) {
    holidalytic.generic?.let {
      val parsedEvent = Bundle().also {
        // The generic label carries the stack trace text.
        it.putString("stack_trace", holidalytic.generic.label)
      }

      trackBasicEvent(AnalyticsTracker.EXCEPTION_EVENT, parsedEvent)
    }
  }

  private fun trackAbTest(holidalytic: Holidalytic) {
    // The event name is taken from the generic label, with no parameters.
    trackBasicEvent(holidalytic.generic.label, Bundle())
  }

  private fun trackCheckoutSuccess(holidalytic: Holidalytic) {
    holidalytic.generic?.let {
      val parsedEvent = Bundle().also {
        // The generic value is logged under the "provider" key.
        it.putString("provider", holidalytic.generic.value)
      }

      trackBasicEvent("checkout_success", parsedEvent)
    }
  }

  private fun trackBasicEvent(name: String, bundle: Bundle) = analytics.logEvent(name, bundle)

  companion object {
    // The US locale keeps the yyyy-MM-dd output in the same form whatever the device locale is.
    private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
  }
}

// The provider is the part of the action before the first underscore
private fun HolidalyticGeneric.getProvider(): String {
  val action = action.split('_')
  return action.first()
}
