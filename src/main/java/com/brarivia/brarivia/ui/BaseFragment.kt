/*
 * Base class for fragments that reports a screen view each time the fragment becomes visible, and
 * that routes login requests. onResume and onHiddenChanged work out visibility, where a child
 * counts as hidden while its parent is, and call trackVisibility only when the result differs from
 * wasVisible. onPause sets the state back to false, so the next resume reports again. Login is
 * handled by BottomBarActivity when it is the host; otherwise a feature flag picks which sheet to
 * show.
 */
package com.brarivia.brarivia.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.login.AccountsBottomSheetV2
import com.brarivia.brarivia.login.LoginActivity
import com.brarivia.brarivia.login.LoginFragment
import config.FeatureConfig
import config.FeatureFlag
import config.UserConfig
import javax.inject.Inject

abstract class BaseFragment : Fragment() {
    @Inject
    lateinit var userConfig: UserConfig
    @Inject
    lateinit var featureConfig: FeatureConfig

    protected abstract fun getScreenName(): String?
    protected open fun isTrackingAllowed() = true

    /**
     * Last visibility passed to trackVisibility. Example: onHiddenChanged(false) sets it to true
     * and sends one event; a later onResume finds no change and sends none.
     */
    private var wasVisible = false

    /**
     * Only the direct parent is checked; with no parent, the child's own flag is returned
     * unchanged.
     */
    private fun resolveVisibility(childVisible: Boolean): Boolean {
        val parentFragment = parentFragment
        return if (parentFragment != null) {
            val isParentVisible = parentFragment.isVisible && !parentFragment.isHidden
            if (!isParentVisible) {
                return false
            }
            childVisible
        } else {
            childVisible
        }
    }

    open fun shouldSkipTracking(): Boolean {
        return false
    }

    protected open fun trackVisibility(isVisible: Boolean) {
        val screenName = getScreenName()
        // Changes to invisible also reach this method but send nothing unless a subclass overrides
        // it.
        if (isTrackingAllowed() && isVisible && screenName != null)
            AnalyticsTracker.trackBookingEvent(screenName)
    }

    protected fun requireLogin(trackingValue: String) {
        // Users with isIAMUser stay on the screen and get the sheet; all others are sent to
        // LoginActivity. requireActivity throws if the fragment is detached.
        if (userConfig.user.isIAMUser) {
            showLoginFragment(trackingValue)
        } else {
            val intent = LoginActivity.createIntent(requireActivity(), trackingValue)
            startActivity(intent)
        }
    }

    /** Opens the account sheet from a screen's header avatar; the value names where it was tapped. */
    protected fun openAccountDetails(trackingValue: String) = showLoginFragment(trackingValue)

    /** Lets a screen handle the back press itself; true means it did. */
    open fun onBackPressed(): Boolean = false

    private fun showLoginFragment(trackingEvent: String) {
        // With no attached activity, nothing is shown.
        activity?.let {
            if(it is BottomBarActivity){
                it.openLogin(trackingEvent)
            } else {
                if(featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
                    AccountsBottomSheetV2.newInstance(trackingEvent).show(childFragmentManager)

                } else {
                    LoginFragment.newInstance(trackingEvent).show(childFragmentManager)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        val currentVisibility = resolveVisibility(isVisible && !hidden)
        if (wasVisible != currentVisibility) {
            wasVisible = currentVisibility
            trackVisibility(currentVisibility)
        }
    }

    override fun onPause() {
        super.onPause()
        if (wasVisible) {
            wasVisible = false
            trackVisibility(false)
        }
    }

    override fun onResume() {
        super.onResume()

        val currentVisibility = resolveVisibility(isVisible && !isHidden)
        if (wasVisible != currentVisibility) {
            wasVisible = currentVisibility
            trackVisibility(currentVisibility)
        }
    }

    /**
     * Lets subclasses check that injection happened before they touch featureConfig, since reading
     * an unset lateinit throws.
     */
    protected val isFeatureConfigSet
        get() = this::featureConfig.isInitialized

}
