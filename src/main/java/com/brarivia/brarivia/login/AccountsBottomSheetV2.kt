/*
 * Shows an account bottom sheet where a login-status view and profile sections are drawn from the
 * current user in UserConfig, and the privacy and terms buttons open web pages under the
 * configured domain. onCreate reads the tracking source, and onCreateView inflates the binding and
 * starts the auth check. onViewCreated then builds both components, which are lateinit, so
 * refreshComponents must not run before it. The view model's state and events, plus an EventHub
 * subject, drive later refreshes, logout messages and session clearing.
 */
package com.brarivia.brarivia.login

import app.account.AvatarView
import app.account.LoginStatusView
import app.account.ProfileSections
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.HoliApplication
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.model.user.User
import com.brarivia.brarivia.ui.BottomBarActivity
import com.brarivia.brarivia.ui.profile.ProfileTab
import com.brarivia.brarivia.ui.profile.UserInfoViewModel
import config.UserConfig
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BottomSheetAccountBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import resource.Failure
import resource.Success
import app.storage.AppPrefs

@AndroidEntryPoint
internal class AccountsBottomSheetV2 : LoginFragmentHiltBase() {
    companion object {
        /**
         * Fragment tag passed by the single-argument show overload.
         */
        private val TAG = AccountsBottomSheetV2::class.java.simpleName

        /**
         * Stores the source under "tracking_source". onCreate reads it back and falls back to
         * "search_bar".
         */
        fun newInstance(trackingSource: String): AccountsBottomSheetV2 {
            val fragment = AccountsBottomSheetV2()
            val bundle = Bundle()
            bundle.putString("tracking_source", trackingSource)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var userComponent: LoginStatusView
    private lateinit var loginProfileBottomSheetComponent: ProfileSections
    private lateinit var trackingSource: String

    private lateinit var binding: BottomSheetAccountBinding

    @Inject
    lateinit var userConfig: UserConfig

    /**
     * The getter reads userConfig on every access, so each refresh renders the current user rather
     * than a snapshot.
     */
    private val user: User get() = userConfig.user

    private val viewModel by viewModels<UserInfoViewModel>()

    private fun bindClickListeners(view: View) {
        binding.loginSheet.policyAndTosBinding.privacyButton.setOnClickListener { openPrivacy(it) }
        binding.loginSheet.policyAndTosBinding.tosButton.setOnClickListener { openTerms(it) }
    }

    private fun openMyBookings() {
        AnalyticsTracker.trackProfileSheetOpen()
        dismiss()
        (activity as BottomBarActivity?)?.refreshBookingsTab()
    }

    private fun openSettings() {
        dismiss()
        (activity as BottomBarActivity?)?.showProfileTab()
    }

    private fun clearSession() {
        // Runs when the state reports Failure or when the DetailsTab event arrives.
        HoliApplication.getInstance().setUser(null)
        dismiss()
    }

    private fun openPrivacy(view: View) {
        dismiss()
        // Appends one path segment to the hostname, so a hostname h yields h/privacy. openTerms
        // builds h/gtc the same way.
        val url = Uri.parse(AppPrefs.getDomain().hostname)
            .buildUpon()
            .appendPath("privacy")
            .build()
        view.context.startActivity(Intent(Intent.ACTION_VIEW, url))
    }

    private fun openTerms(view: View) {
        dismiss()
        val url = Uri.parse(AppPrefs.getDomain().hostname)
            .buildUpon()
            .appendPath("gtc")
            .build()
        view.context.startActivity(Intent(Intent.ACTION_VIEW, url))
    }

    private fun signIn() {
    }

    private fun signOut() {
        // The logout is tracked before the dialog appears. Confirming it calls startLogoutViaApi,
        // and the result comes back through viewModel.events.
        AnalyticsTracker.trackLogout(trackingSource, null)
        LogoutDialogs.createLogoutDialog(
            requireContext(),
            { viewModel.startLogoutViaApi() },
            { AnalyticsTracker.trackLogout("profile", "cancel") },
        )
    }

    private fun refreshComponents() {
        // Both components must already be built in onViewCreated.
        userComponent.updateUser(user)
        loginProfileBottomSheetComponent.updateSections(user)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        // The getString default covers a missing key, and the elvis operator covers null
        // arguments.
        trackingSource = arguments?.getString("tracking_source", "search_bar") ?: "search_bar"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BottomSheetAccountBinding.inflate(inflater, container, false)
        // Starts before the view exists. The result is collected in onViewCreated.
        viewModel.checkAuthState()
        return binding.root
    }

    fun show(fragmentManager: FragmentManager) = show(fragmentManager, TAG)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        userComponent =
            LoginStatusView(
                binding.loginSheet.userInfoBinding.root,
                AvatarView(view),
                ::signIn,
                ::signOut,
            )
        loginProfileBottomSheetComponent =
            ProfileSections(
                binding = binding.loginSheet,
                myBookingsClickListener = ::openMyBookings,
                settingsClickListener = ::openSettings,
            )
        // Draws from userConfig right away, before any view model state is emitted.
        refreshComponents()
        bindClickListeners(view)
        // Collected in the fragment's lifecycleScope. A state whose userInfo is neither Success
        // nor Failure changes nothing.
        lifecycleScope.launch {
            viewModel.state.collectLatest {
                if (it.userInfo is Success) {
                    refreshComponents()
                } else if (it.userInfo is Failure) {
                    clearSession()
                }
            }
        }
        lifecycleScope.launch {
            viewModel.events.collectLatest {
                // OverviewTab shows a connection-failure message. DetailsTab clears the session
                // and reports a successful logout.
                if (it == ProfileTab.OverviewTab) {
                    Snackbar.make(binding.root, getString(R.string.connection_failed_message), Snackbar.LENGTH_LONG).show()
                } else if (it == ProfileTab.DetailsTab) {
                    clearSession()
                    Snackbar.make(binding.root, getString(R.string.logut_success), Snackbar.LENGTH_LONG).show()
                }
            }
        }
        // Tied to viewLifecycleOwner, so refreshes stop once the view is destroyed.
        EventHub.observe(
            0,
            viewLifecycleOwner,
        ) { refreshComponents() }
    }
}
