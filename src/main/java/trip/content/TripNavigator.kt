/*
 * Turns trip screen actions into navigation: date, guest and location pickers, offer details, user
 * name input, the share chooser, and search or trip selection reported to the parent fragment.
 * Each picker is seeded with a SearchQuery built from the trip, and its answer comes back through
 * the caller's lambda. The activity supplies context for intents, strings and dialogs. The
 * fragment supplies the fragment manager that sheets are shown on and the parent that receives
 * callbacks. When the parent or searcher is null, the action is dropped and a warning goes to
 * OpsMessageHandler.
 */
package trip.content

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import app.analytics.LinkAndTravelUtils
import app.monitoring3.OpsMessageHandler
import app.search.LocationPickerFragment
import app.storage.AppPrefs
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.domain.trips.TripOffer
import com.brarivia.brarivia.data.domain.trips.TripRegion
import com.brarivia.brarivia.model.OfferTransitionSource
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.ui.details.OfferDetailsActivity
import com.brarivia.brarivia.ui.search.datepicker.DatePickerBottomSheet
import com.brarivia.brarivia.ui.trip.input.username.UserNameInputActivity
import galnorex.GuestsPickerBottomSheet
import java.util.Date
import listeners.PoiClickListener
import trips.ParentSheetCallbacks

class TripNavigator(
    private val activity: Activity,
    private val fragment: Fragment,
) {
    /**
     * Seeds the sheet with the trip's current range. The listener is registered on the sheet
     * itself and fires only when the sheet posts a result under "REQUEST_SEARCH_DATES", which is
     * then parsed back into from and to dates.
     */
    fun openDatePicker(trip: Trip, onChangeDates: (Date, Date) -> Unit) {
        val searchQuery = SearchQuery().apply {
            fromDate = trip.fromDate
            toDate = trip.toDate
        }
        val datePickerBottomSheet = DatePickerBottomSheet.newInstance(searchQuery)
        datePickerBottomSheet.show(fragment.parentFragmentManager, DatePickerBottomSheet.getTag())
        datePickerBottomSheet.setFragmentResultListener(
            "REQUEST_SEARCH_DATES",
        ) { _: String, result: Bundle ->
            val parsedSearchQuery = DatePickerBottomSheet.parseSearchQuery(result)
            onChangeDates(parsedSearchQuery.fromDate, parsedSearchQuery.toDate)
        }
    }

    /**
     * Only the trip's guest count is passed in, as adults, so a trip with 3 guests opens the
     * picker at 3 adults, with extras hidden. The callback converts the criteria back to a
     * SearchQuery and hands adults and children to onChangeGuests separately.
     */
    fun openGalnoRex(trip: Trip, onChangeGuests: (Int, Int) -> Unit) {
        val searchQuery = SearchQuery().also { query ->
            query.setAdults(trip.guests)
        }

        GuestsPickerBottomSheet.newInstance(
            searchCriteria = SearchCriteria.fromSearchQuery(searchQuery),
            showExtras = false,
        ) { criteria ->
            val query = SearchCriteria.toSearchQuery(criteria)
            val guests = query.adults
            val children = query.children
            onChangeGuests(guests, children)
        }.show(fragment.parentFragmentManager)
    }

    /**
     * This picker receives dates and guests together. The whole SearchQuery it returns under
     * "REQUEST_SEARCH_LOCATION" is passed to onApplied as is.
     */
    fun openLocationPicker(trip: Trip, onApplied: (SearchQuery) -> Unit) {
        val searchQuery = SearchQuery().apply {
            fromDate = trip.fromDate
            toDate = trip.toDate
            setAdults(trip.guests)
        }
        val dialogFragment = LocationPickerFragment.newInstance(searchQuery)
        dialogFragment.show(fragment.parentFragmentManager, LocationPickerFragment.logTag)
        dialogFragment.setFragmentResultListener(
            "REQUEST_SEARCH_LOCATION",
        ) { _: String, result: Bundle ->
            val query = LocationPickerFragment.fromBundle(result)
            onApplied(query)
        }
    }

    /**
     * The result arrives in the fragment's onActivityResult with this same requestCode, so callers
     * must pick a code distinct from their other requests.
     */
    fun openUserNameInput(requestCode: Int) {
        fragment.startActivityForResult(
            UserNameInputActivity.createIntent(
                activity
            ), requestCode
        )
    }

    /**
     * The share text is the localized message, one space, then the trip's public URL for the
     * domain stored in AppPrefs.
     */
    fun shareTrip(trip: Trip) {
        val domain = AppPrefs.getCurrentDomain()
        val publicUrl = trip.getPublicUrl(domain)
        val singleSharingText = activity.getString(R.string.wl_share_wishlist_message)
        val shareIntent = LinkAndTravelUtils.createShareIntent("$singleSharingText $publicUrl")
        val chooser = Intent.createChooser(shareIntent, activity.getString(R.string.ShareTitle))
        activity.startActivity(chooser)
    }

    /**
     * The nullable cast turns a missing parent fragment into null, which logs a warning instead of
     * searching. A parent that exists but does not implement ParentSheetCallbacks makes the cast
     * throw.
     */
    fun notifySearchChanged(query: SearchQuery) {
        (fragment.parentFragment as ParentSheetCallbacks?)?.onSearch(query)
            ?: OpsMessageHandler.handle(
                OpsMessageBuilder().exception(Exception("parentFragment is null"))
                    .level(RemoteLogMessage.Level.Warning).errorType(RemoteLogMessage.ErrorType.OTHER)
                    .build()
            )
    }

    /**
     * The query carries the region name as its search value plus the trip's dates and guests. With
     * a null searcher nothing is searched and a warning is logged.
     */
    fun searchRegion(trip: Trip, region: TripRegion, searcher: PoiClickListener<SearchQuery>?) {
        searcher?.accept(SearchQuery().apply {
            searchValue = region.name
            setFromDate(trip.fromDate)
            setToDate(trip.toDate)
            setAdults(trip.guests)
        }) ?: OpsMessageHandler.handle(
            OpsMessageBuilder().exception(Exception("searcher is null"))
                .level(RemoteLogMessage.Level.Warning).errorType(RemoteLogMessage.ErrorType.OTHER)
                .build()
        )
    }

    /**
     * Opens the offer for the trip's dates and guest count, tagged with the "trip" clickout value
     * and the TRIP transition.
     */
    fun openOffer(trip: Trip, tripOffer: TripOffer) {
        OfferDetailsActivity.IntentBuilder(activity)
            .offerId(tripOffer.offer.id)
            .dates(trip.fromDate, trip.toDate)
            .adultsCount(trip.guests)
            .clickoutTrackValue("trip")
            .transition(OfferTransitionSource.TRIP)
            .start()
    }

    /**
     * Passes only the trip id upward, with the same null and cast behaviour as
     * notifySearchChanged.
     */
    fun notifyTripSelected(trip: Trip) {
        (fragment.parentFragment as ParentSheetCallbacks?)?.onTripSelected(trip.id)
            ?: OpsMessageHandler.handle(
                OpsMessageBuilder().exception(Exception("parentFragment is null"))
                    .level(RemoteLogMessage.Level.Warning).errorType(RemoteLogMessage.ErrorType.OTHER)
                    .build()
            )
    }

    /**
     * The negative button has no listener, so it only closes the dialog. The positive button also
     * closes the dialog by default after running changeDatesClicked.
     */
    fun showPastDateDialog(changeDatesClicked: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.wl_date_in_past_title)
            .setMessage(R.string.trip_date_inpast_message)
            .setPositiveButton(R.string.trip_date_inpast_change) { dialog, which ->
                onChangeDatesConfirmed(changeDatesClicked, dialog, which)
            }
            .setNegativeButton(R.string.trip_date_inpast_ignore, null)
            .show()
    }

    private companion object {
        /**
         * Ignores the dialog and button index and only invokes the callback.
         */
        private fun onChangeDatesConfirmed(
            changeDatesClicked: () -> Unit,
            dialog: DialogInterface,
            which: Int,
        ) {
            changeDatesClicked()
        }
    }
}
