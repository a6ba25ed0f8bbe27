/*
 * Guards DialogFragment.show. A manager that has saved its state would reject the transaction, and
 * a fragment already added under the tag means that sheet is up, so a repeated call is dropped.
 */
package app.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows a sheet once: nothing happens while one with the same tag is on screen or after the
 * fragment manager saved its state.
 */
object BottomSheetHelper {

    fun show(sheet: DialogFragment, fragmentManager: FragmentManager, tag: String) {
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(tag) != null) return
        sheet.show(fragmentManager, tag)
    }
}
