/*
 * Each action first sets the rate-app flag in AppPrefs to false; close then calls
 * TripRegionDao_Impl.openAppStore and feedback launches FeedbackActivity, and both clear list
 * focus when a view model is given.
 */
package app.profile

import android.content.Context

import app.search.ui.SearchResultViewModel

import app.storage.AppPrefs

import app.avatar.TripRegionDao_Impl

import com.brarivia.brarivia.ui.profile.FeedbackActivity

class MenuActionsImpl(
    private val context: Context,
    private val viewModel: SearchResultViewModel?
) : MenuActions {
    override fun onCloseClick() {
        AppPrefs.setShowRateApp(context, false)
        TripRegionDao_Impl.openAppStore(context)
        viewModel?.clearListFocus()
    }

    override fun onFeedbackClick() {
        AppPrefs.setShowRateApp(context, false)
        FeedbackActivity.launch(context)
        viewModel?.clearListFocus()
    }

    override fun onSkip() {
        AppPrefs.setShowRateApp(context, false)
    }
}
