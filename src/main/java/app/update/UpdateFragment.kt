/*
 * Shows an update sheet that the user cannot cancel, whose button records a Click event and passes
 * the context to TripRegionDao_Impl.openAppStore. The binding is assigned in onCreateView and must
 * exist before onViewCreated reads it.
 */
package app.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import analytics3.Analytics

import app.databinding.AppUpdateSheetBinding

import app.avatar.TripRegionDao_Impl

import tracking.ActionType
import analytics.model.MarkerType
import tracking.ScreenSource
import tracking.SelectionEvent
import tracking.SelectionPayload
import app.update.ManagedFragment as BaseDialogFragment

class UpdateFragment : BaseDialogFragment() {
    private lateinit var binding: AppUpdateSheetBinding

    /**
     * Both events use the Home screen source and the AppUpdate marker, so only the action type
     * differs.
     */
    private fun trackEvent(actionType: ActionType) {
        Analytics.generic(
            SelectionPayload(ScreenSource.Home, actionType),
            SelectionEvent(markerType = MarkerType.AppUpdate)
        )
    }

    private fun onUpdateClick(view: View) {
        trackEvent(ActionType.Click)
        TripRegionDao_Impl.openAppStore(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops back presses and outside touches from dismissing the dialog.
        setCancelable(false)
        setDraggable(false)
        // Runs on every onCreate, including recreation after a configuration change, so Show can
        // be recorded more than once for one sheet.
        trackEvent(ActionType.Show)
    }

    /**
     * Uses the class simple name as the fragment tag.
     */
    fun show(fragmentManager: FragmentManager) = show(fragmentManager, TAG)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AppUpdateSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appUpdateComponent.updateButton.setOnClickListener { onUpdateClick(it) }
    }

    companion object {
        private val TAG = UpdateFragment::class.java.simpleName

        fun newInstance() = UpdateFragment()
    }
}
