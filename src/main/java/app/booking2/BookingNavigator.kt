/*
 * Routes booking-screen actions to the right Android component: adding a booking and opening
 * details go through the hosting BookingRootFragment, the barcode scan goes through the activity,
 * and removal is confirmed in a one-item AlertDialog. The fragment may be null, so the two methods
 * that need it report a warning through OpsMessageHandler and then do nothing.
 */
package app.booking2

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import app.booking.BookingRootFragment
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.ui.BottomBarActivity
import com.brarivia.brarivia.ui.booking.add.AddBookingActivity
import app.monitoring3.OpsMessageHandler

class BookingNavigator(private val activity: Activity, private val parentFragment: BookingRootFragment?) {

    /**
     * Starts AddBookingActivity from the fragment, not the activity, so the result for requestCode
     * comes back to the fragment's onActivityResult.
     */
    fun startAddBookingForResult(requestCode: Int) {
        if (parentFragment == null) {
            OpsMessageHandler.handle(
                OpsMessageBuilder()
                    .exception(Exception("parentFragment is null"))
                    .level(RemoteLogMessage.Level.Warning)
                    .errorType(RemoteLogMessage.ErrorType.OTHER)
                    .build()
            )
        }
        parentFragment?.startActivityForResult(
            Intent(
                activity,
                AddBookingActivity::class.java
            ), requestCode
        )
    }

    fun openBookingDetails(bookingEntity: BookingEntity) {
        if (parentFragment == null) {
            OpsMessageHandler.handle(
                OpsMessageBuilder()
                    .exception(Exception("parentFragment is null"))
                    .level(RemoteLogMessage.Level.Warning)
                    .errorType(RemoteLogMessage.ErrorType.OTHER)
                    .build()
            )
        }
        parentFragment?.showBookingDetails(bookingEntity)
    }

    fun notifyActivityState() {
        (activity as BottomBarActivity?)?.startBarcodeScan(7800)
    }

    /**
     * The dialog lists only the remove entry, so index 0 is that entry. The callback runs only for
     * that pick, and the dialog is dismissed after any pick.
     */
    fun showRemoveBookingDialog(bookingEntity: BookingEntity, removeBookingClicked: (BookingEntity) -> Unit) {
        val listItems = arrayOf(activity.getString(R.string.remove_bookings))
        AlertDialog.Builder(activity)
            .setTitle(bookingEntity.offer?.name.toString())
            .setItems(listItems) { dialog, which ->
                if (which == 0) removeBookingClicked(bookingEntity)
                dialog.dismiss()
            }
            .create()
            .show()
    }
}
