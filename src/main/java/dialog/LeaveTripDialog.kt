/*
 * Builds a confirmation dialog whose confirm button runs the given action, while the negative
 * button only dismisses it; the caller must show it.
 */
package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.brarivia.brarivia.R

fun createLeaveDialog(context: Context, action: () -> Unit): AlertDialog {
    return AlertDialog.Builder(context)
        .setTitle(R.string.wl_leave_title)
        .setMessage(R.string.trip_leave_message)
        .setPositiveButton(R.string.trip_leave_confirm) { _, _ -> action() }
        .setNegativeButton(android.R.string.no, null)
        .create()
}
