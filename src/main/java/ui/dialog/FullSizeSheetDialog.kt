/*
 * Bottom sheet fragment that stretches its container to full height on each start and exposes drag
 * and expand switches that act on the live behavior.
 */
package ui.dialog

import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that takes the full screen height and opens expanded.
 */
open class FullSizeSheetDialog : BottomSheetDialogFragment() {
    /**
     * Null before the dialog exists, so setDraggable and setExpanded do nothing if called then.
     */
    private val behavior: BottomSheetBehavior<*>?
        get() = (dialog as? BottomSheetDialog)?.behavior

    override fun onStart() {
        super.onStart()
        // The sheet container is the parent of this fragment's view.
        (view?.parent as? ViewGroup)?.let {
            it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.requestLayout()
        }
        behavior?.skipCollapsed = true
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** Content that scrolls or drags by itself turns sheet dragging off while it does. */
    fun setDraggable(draggable: Boolean) {
        behavior?.isDraggable = draggable
    }

    fun setExpanded(expanded: Boolean) {
        behavior?.state = if (expanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }
}
