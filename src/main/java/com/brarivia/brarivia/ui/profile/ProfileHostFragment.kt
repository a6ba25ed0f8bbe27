/*
 * Hosts the profile screen as a child fragment, choosing ProfileFragmentV2 or ProfileFragment by
 * the IAM_WITH_KEYCLOAK flag. onCreateView adds the chosen child under TAG on the child back
 * stack, or picks it up again after recreation. refreshProfile later calls into that same child.
 * Child entries pushed above it are unwound by shouldSkipTracking and refreshProfile, and the host
 * selects the profile bottom tab whenever it becomes visible.
 */
package com.brarivia.brarivia.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.BottomBarActivity
import config.FeatureFlag
import java.util.Stack

class ProfileHostFragment : BaseProfileDetailsFragment() {
    private lateinit var profileFragment: ProfileFragment
    private lateinit var profileFragmentV2: ProfileFragmentV2
    private val fragmentStack = Stack<Fragment>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile_root, container, false)

        // Only on first creation; after recreation the child fragment manager restores the child,
        // so the lateinit fields are taken from the restored child instead.
        if (savedInstanceState == null) {
            if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
                profileFragmentV2 = ProfileFragmentV2.newInstance()
                showChildFragment(profileFragmentV2, TAG)
            } else {
                profileFragment = ProfileFragment.newInstance()
                showChildFragment(profileFragment, TAG)
            }
        } else {
            val restored = childFragmentManager.findFragmentByTag(TAG)
            if (restored is ProfileFragmentV2) profileFragmentV2 = restored
            if (restored is ProfileFragment) profileFragment = restored
        }

        return view
    }

    override fun getScreenName() = TAG

    /**
     * With no activity attached, this answers false and leaves the child back stack alone. With
     * extra child entries, it pops the top one and answers true, so the call both steps back
     * inside the tab and suppresses tracking.
     */
    override fun shouldSkipTracking() = when {
        activity == null -> false
        hasBackStack() -> {
            childFragmentManager.popBackStack()
            true
        }
        else -> super.shouldSkipTracking()
    }

    override fun trackVisibility(visible: Boolean) {
        super.trackVisibility(visible)
        if (visible) (activity as? BottomBarActivity)?.selectBottomTab(BottomBarActivity.BottomTab.PROFILE)
    }

    /**
     * This is more than one because the initial profile child is itself recorded on the back stack
     * under TAG; profile plus one pushed screen gives 2, so true.
     */
    private fun hasBackStack() = childFragmentManager.backStackEntryCount > 1

    private fun showChildFragment(fragment: Fragment, tag: String?) {
        // An already added fragment is left as is, so repeated calls commit nothing.
        if (fragment.isAdded) return

        val fragmentManager = childFragmentManager
        var transaction: FragmentTransaction? = null

        // A detached fragment is not replaced into the container; only the hidden check below may
        // still build a transaction for it.
        if (!fragment.isDetached) {
            transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.rootFrameLayout, fragment, tag)
        }

        if (fragment.isHidden) {
            transaction = transaction ?: fragmentManager.beginTransaction()
            transaction.show(fragment)
        }

        // Neither branch applied, for example a detached fragment that is not hidden, so there is
        // nothing to commit.
        if (transaction == null) return

        if (tag != null) {
            transaction.addToBackStack(tag)
        }

        transaction.setReorderingAllowed(true)
        transaction.commit()
        // Runs the commit now, so the child is in place and findable by tag before this method
        // returns.
        fragmentManager.executePendingTransactions()
        fragmentStack.push(fragment)
    }

    companion object {
        private const val TAG = "profile"
    }

    fun refreshProfile(refreshScreen: Boolean) {
        // Skipped entirely until the feature config is set, since the branch below reads a flag
        // from it.
        if (isFeatureConfigSet) {
            if (refreshScreen) {
                // Flags 0 pops only the entries above the one named TAG, leaving the root profile
                // entry in place.
                childFragmentManager.popBackStack(TAG, 0)
            }
            // Uses the same flag as onCreateView, so it calls into whichever child was created
            // there.
            if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
                profileFragmentV2.refreshUserInfo()
            } else {
                profileFragment.refreshLoginProfile()
            }
        }
    }
}
