/*
 * Bottom sheet fragment that configures its behavior once, while the dialog is built, from a flag
 * its subclasses set beforehand.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that opens fully expanded at its content's height and closes without a collapsed
 * step.
 */
abstract class ExpandedSheetDialog : BottomSheetDialogFragment() {
    /**
     * Read only in onCreateDialog, so a change made after the dialog exists has no effect.
     */
    private var draggable = true

    /**
     * Whether the user can drag the sheet down; set before the dialog is created (e.g. in
     * onCreate).
     */
    fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // With the collapsed state skipped, dragging down hides the sheet instead of leaving it
        // half open.
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isDraggable = draggable
        return dialog
    }
}
