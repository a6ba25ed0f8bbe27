/*
 * Builds and shows a new AlertDialog on each show call; nothing is kept between calls.
 */
package components

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.brarivia.brarivia.R

/** Shows the full offer description in a scrollable dialog with a close button. */
class DescriptionDialog {

    fun show(context: Context, text: String?) {
        // A null text shows an empty message. The OK button has no listener, so it only dismisses
        // the dialog.
        AlertDialog.Builder(context)
            .setTitle(R.string.description)
            .setMessage(text.orEmpty())
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
