/*
 * Groups the trip screen's navigation and dialogs behind one activity and one fragment. It
 * launches the create, name-input and rename screens, and reports a chosen trip to the parent
 * fragment. It also shows the join sheet and the trip options dialog. Both dialogs close
 * themselves and then pass the trip to callbacks supplied by the caller, so the caller decides
 * what joining, renaming or leaving does.
 */
package trips.ui

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.domain.trips.getVisibleName
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.ui.BottomBarActivity
import com.brarivia.brarivia.ui.trip.input.createtrip.CreateTripActivity
import com.brarivia.brarivia.ui.trip.input.renametrip.RenameTripActivity
import com.brarivia.brarivia.ui.trip.input.username.UserNameInputActivity
import app.monitoring3.OpsMessageHandler
import trips.ParentSheetCallbacks

class TripActions(
    private val activity: Activity,
    private val fragment: Fragment,
) {
    fun openCreateTrip() {
        val intent = CreateTripActivity.createIntent(
            activity,
            null,
            null,
            2,
        )
        // The screen is started through the fragment, so the result is delivered to the fragment
        // rather than to the activity.
        fragment.startActivityForResult(intent, 1002)
    }

    fun openUserNameInput() {
        val intent = UserNameInputActivity.createIntent(activity, null)
        fragment.startActivityForResult(intent, 1003)
    }

    fun notifyParentTripChosen(trip: Trip) {
        // If the parent is present but does not implement ParentSheetCallbacks, this cast throws;
        // only a missing parent reaches the warning below.
        val parentSheetCallbacks = fragment.parentFragment as ParentSheetCallbacks?
        parentSheetCallbacks?.onTripChosen(trip.id)
        if (parentSheetCallbacks == null) {
            OpsMessageHandler.handle(
                OpsMessageBuilder()
                    .exception(Exception("parentFragment  is null"))
                    .level(RemoteLogMessage.Level.Warning)
                    .errorType(RemoteLogMessage.ErrorType.OTHER)
                    .build(),
            )
        }
    }

    fun openRenameTrip(trip: Trip) {
        activity.startActivity(
            RenameTripActivity.createIntent(activity, trip),
        )
    }

    fun notifyActivityRefresh() {
        (activity as BottomBarActivity?)?.startBarcodeScan(7801)
    }

    fun showJoinTripSheet(
        trip: Trip,
        joinTripClicked: (Trip) -> Unit,
        cancelClicked: () -> Unit,
    ) {
        val bottomSheetDialog = BottomSheetDialog(activity)
        bottomSheetDialog.setContentView(R.layout.layout_join_trip)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        // If the layout has no rootView, the sheet is neither shown nor tracked.
        val rootView = bottomSheetDialog.findViewById<View>(R.id.rootView) ?: return
        JoinTripBinder(
            rootView,
            trip,
            { tripToJoin ->
                bottomSheetDialog.dismiss()
                // The sheet is dismissed first, so it is already closed whatever the callback does
                // next.
                joinTripClicked(tripToJoin)
            },
            {
                bottomSheetDialog.dismiss()
                cancelClicked()
            },
        )
        bottomSheetDialog.show()
        AnalyticsTracker.trackBookingEvent("join_trip_popup")
    }

    fun showTripOptions(
        trip: Trip,
        renameTripClicked: (Trip) -> Unit,
        leaveTripClicked: (Trip) -> Unit,
    ) {
        val options = mutableListOf<String>()
        if (!trip.isDefault) {
            options += activity.getString(R.string.wl_rename_wishlist)
        }
        // Both labels lead to leaveTripClicked: a trip with one member offers delete, and two or
        // more members offer leave.
        val leaveOrDeleteOption = if (trip.members.size > 1) {
            activity.getString(R.string.wl_leave_wishlist)
        } else {
            activity.getString(R.string.wl_delete_wishlist)
        }
        options += leaveOrDeleteOption

        AlertDialog.Builder(activity)
            .setTitle(trip.getVisibleName(activity))
            .setItems(options.toTypedArray()) { dialog, which ->
                when {
                    // The size check must come first. A default trip has only the leave-or-delete
                    // item at index 0, which would otherwise reach the rename branch. For a
                    // non-default trip, index 0 is rename and index 1 is leave or delete.
                    options.size == 1 -> leaveTripClicked(trip)
                    which == 0 -> renameTripClicked(trip)
                    else -> leaveTripClicked(trip)
                }
                dialog.dismiss()
            }
            .create()
            .show()
    }
}
