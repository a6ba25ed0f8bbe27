/*
 * Builds and immediately shows a booking cancellation dialog: the positive button runs
 * positiveAction, while the negative button and cancelling the dialog both run negativeAction.
 */
package app.booking

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.brarivia.brarivia.R

/**
 * The dialog is returned already shown, so callers need not call show() again.
 */
fun createCancelConfirmDialog(
    context: Context,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
): AlertDialog = AlertDialog.Builder(context)
    .setTitle(R.string.booking_cancellation_title)
    .setMessage(R.string.booking_delete_confirm_message)
    .setPositiveButton(R.string.remove_bookings) { _, _ ->
        positiveAction()
    }
    .setNegativeButton(android.R.string.cancel) { _, _ ->
        negativeAction()
    }
    .setOnCancelListener { _ ->
        negativeAction()
    }
    .show()
