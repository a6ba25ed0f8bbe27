package app.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brarivia.brarivia.R

/**
 * Puts subclass content into a shared container layout with a toolbar whose navigation icon closes
 * the sheet.
 */
abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    private var toolbar: MaterialToolbar? = null
    private var appBarLayout: AppBarLayout? = null
    private var sheetLayout: View? = null

    /**
     * Override to provide the layout resource ID for the bottom sheet container.
     * Defaults to the standard bottom_sheet_layout.
     */
    open fun getLayoutResId(): Int = R.layout.bottom_sheet_layout

    /**
     * Override to provide the layout resource ID for the content layout.
     */
    abstract fun getContentLayoutResId(): Int

    /**
     * Override to provide the title resource ID.
     * Return null if no title is needed.
     */
    abstract fun getTitleResId(): Int?

    /**
     * Override to handle navigation click callback.
     */
    open fun onCloseRequested() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The content is inflated into the scroll view during binding, so it exists before the
        // view is returned.
        val view = inflater.inflate(getLayoutResId(), container, false)
        bindViews(view)
        setupNavigation()
        return view
    }

    private fun bindViews(view: View) {
        toolbar = view.findViewById(R.id.bottomSheetToolbar)
        appBarLayout = view.findViewById(R.id.bottomSheetAppBar)
        sheetLayout = view.findViewById(R.id.bottomSheetLayout)

        // Only set title if provided
        getTitleResId()?.let { titleResId ->
            toolbar?.setTitle(getString(titleResId))
        }

        // Inflate the content layout in the scroll view
        val scrollView = view.findViewById<ViewGroup>(R.id.bottomSheetScrollView)
        // Passing the scroll view as root attaches the content to it directly; a scroll view
        // accepts only one child.
        View.inflate(context, getContentLayoutResId(), scrollView)
    }

    private fun setupNavigation() {
        // onCloseRequested runs before dismiss, while the sheet is still showing; a system back
        // press or outside tap skips it.
        toolbar?.setNavigationOnClickListener {
            onCloseRequested()
            dismiss()
        }
    }
}
