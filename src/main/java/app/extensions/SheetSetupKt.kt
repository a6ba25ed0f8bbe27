/*
 * Adjusts how the dialog of a BottomSheetDialogFragment opens.
 */
package app.extensions

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Opens the fragment's sheet fully, at its content's height, once its dialog exists; a sheet
 * without a bottom sheet dialog is left as it is.
 */
fun setUpFragment(fragment: BottomSheetDialogFragment) {
    // The dialog is null until the fragment creates it, so an early call does nothing;
    // skipCollapsed makes a drag down close the sheet instead of stopping half-open.
    val dialog = fragment.dialog as? BottomSheetDialog ?: return
    dialog.behavior.skipCollapsed = true
    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
}
