/*
 * Opens the pickers, input screens and share sheet for a trip from a fragment, and hands the
 * edited values back through callbacks or activity results. Date and guest edits copy the trip's
 * values into a fresh SearchQuery and show a bottom sheet in the fragment's parent manager. The
 * chosen values then go to the caller's lambda. Nothing here updates the trip itself.
 */
package app.trip.actions

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import app.analytics.LinkAndTravelUtils
import app.monitoring3.OpsMessageHandler
import app.storage.AppPrefs
import trips.ParentSheetCallbacks
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.ui.search.datepicker.DatePickerBottomSheet
import com.brarivia.brarivia.ui.trip.input.renametrip.RenameTripActivity
import com.brarivia.brarivia.ui.trip.input.username.UserNameInputActivity
import galnorex.GuestsPickerBottomSheet
import java.util.Date

class TripActionsNavigator(
    private val activity: Activity,
    private val fragment: Fragment,
) {

    fun openDatePicker(trip: Trip,
                       onChangeDates: (fromDate: Date, toDate: Date) -> Unit,
    ) {
        val sq = SearchQuery()
        sq.fromDate = trip.fromDate
        sq.toDate = trip.toDate
        val dialog = DatePickerBottomSheet.newInstance(sq)
        dialog.show(fragment.parentFragmentManager, DatePickerBottomSheet.TAG)

        // The listener is tied to the sheet's lifecycle and fires only for results set under this
        // key. It goes on the manager the sheet was just shown in.
        dialog.setFragmentResultListener(
            "REQUEST_SEARCH_DATES"
        ) { _, bundle ->
            val updatedQuery = DatePickerBottomSheet.parseSearchQuery(bundle)
            onChangeDates(updatedQuery.fromDate, updatedQuery.toDate)
        }
    }

    fun openGalnoRex(trip: Trip,
                        onChangeGuests: (adults: Int, children: Int) -> Unit,
    ) {
        val sq = SearchQuery()
        // Only the adult count is copied from the trip, and children start at the SearchQuery
        // default. The callback still reports both counts from the picker's criteria.
        sq.adults = trip.guests
        val guestsPickerBottomSheet = GuestsPickerBottomSheet.newInstance(
            SearchCriteria.fromSearchQuery(sq), false
        ) { criteria ->
            val updatedQuery = SearchCriteria.toSearchQuery(criteria)
            onChangeGuests(updatedQuery.adults, updatedQuery.children)
        }
        guestsPickerBottomSheet.show(fragment.parentFragmentManager)
    }


    /**
     * The result reaches the fragment's onActivityResult under requestCode. A null name is passed
     * to the input screen as given.
     */
    fun openUserNameInput(requestCode: Int, name: String? = null) {
        fragment.startActivityForResult(
            UserNameInputActivity.createIntent(activity, name),
            requestCode
        )
    }


    fun shareTrip(trip: Trip) {
        val domain = AppPrefs.getCurrentDomain()
        val listLink = trip.getPublicUrl(domain)
        // The shared text is the localized message, a space, then the trip's public link for the
        // current domain.
        val shareMessage = activity.getString(R.string.wl_share_wishlist_message)
        val sendIntent =
            LinkAndTravelUtils.createShareIntent("$shareMessage $listLink")
        val chooser = Intent.createChooser(sendIntent, activity.getString(R.string.ShareTitle))
        activity.startActivity(chooser)
    }


    fun openRenameTrip(trip: Trip) {
        activity.startActivity(
            RenameTripActivity.createIntent(activity, trip)
        )
    }

    fun dismissParentSheet() {
        // The parent must be null or implement ParentSheetCallbacks, since any other parent type
        // makes this cast throw.
        val dialog = fragment.parentFragment as ParentSheetCallbacks?

        dialog?.dismiss()

        // With no parent there is nothing to dismiss, so a warning is reported instead of failing.
        dialog ?:
        OpsMessageHandler.handle(
            OpsMessageBuilder()
                .exception(Exception("parentFragment  is null"))
                .level(RemoteLogMessage.Level.Warning)
                .errorType(RemoteLogMessage.ErrorType.OTHER)
                .build()
        )

    }

}
