/*
 * Shows the profile screen, tying support links and a login-status widget to two view models.
 * onCreateView builds the binding, binds the support links with a session-count flag, and creates
 * the login-status view, whose sign-in and sign-out callbacks lead back into this fragment.
 * onViewCreated collects user-info state and one-off logout results for the life of the view, and
 * an EventHub observer refreshes the user. onResume asks the view model to recheck auth state,
 * which feeds the state stream. clearSession resets the app-wide user and the login view model's
 * stored data.
 */
package com.brarivia.brarivia.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.account.AvatarView
import app.account.LoginStatusView
import app.databinding.ProfileFragmentBinding3
import app.storage.AppPrefs
import analytics2.RemoteConfig
import com.google.android.material.snackbar.Snackbar
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.HoliApplication
import com.brarivia.brarivia.R
import com.brarivia.brarivia.login.EventHub
import com.brarivia.brarivia.login.LogoutDialogs
import com.brarivia.brarivia.login.viewmodel.LoginViewModelV2
import com.brarivia.brarivia.ui.BottomBarActivity
import tracking.ActionType
import analytics.model.MarkerType
import tracking.ScreenSource
import tracking.SelectionEvent
import tracking.SelectionPayload
import analytics3.Analytics
import config.DomainManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import settings2.CompactSupportLinksBinder
import resource.Cleared
import resource.Failure
import resource.Success

class ProfileFragmentV2 : BaseProfileSettingsFragment() {

    private lateinit var binding: ProfileFragmentBinding3
    private var profileController: CompactSupportLinksBinder? = null
    private lateinit var userInfoComponent: LoginStatusView

    private val loginViewModel: LoginViewModelV2 by viewModels()
    private val userInfoViewModel: UserInfoViewModel by viewModels()
    /**
     * Computed once, on first access inside onCreateView, so the fragment must be attached by
     * then. True only when the stored session count is strictly above the remote threshold: 5
     * sessions against a threshold of 5 gives false.
     */
    private val isLegacyUser: Boolean by lazy {
        AppPrefs.getSessions(requireContext()) > RemoteConfig.getInstance().sessionThreshold
    }
    /**
     * Has no initializer here, so it must be assigned before onCreateView runs, or reading
     * currentDomain() throws UninitializedPropertyAccessException.
     */
    lateinit var domainManager: DomainManager

    override fun getScreenName(): String = "profile"

    override fun trackVisibility(visible: Boolean) {
        super.trackVisibility(visible)
        // The nullable cast yields null when the fragment has no activity, so tab selection is
        // skipped then. The tab is only selected when the screen becomes visible.
        val host = activity as BottomBarActivity?
        if (visible && host != null) {
            host.selectBottomTab(BottomBarActivity.BottomTab.PROFILE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileFragmentBinding3.inflate(inflater, container, false)
        val controller = CompactSupportLinksBinder(domainManager.currentDomain())
        profileController = controller
        controller.bind(binding, isLegacyUser)
        // The callbacks are method references into this fragment, so the widget's buttons drive
        // signIn and signOut below.
        userInfoComponent = LoginStatusView(
            view = binding.userInfoLayout.root,
            profilePictureComponent = binding.userInfoLayout.userPictureBinding.root.let(::AvatarView),
            doSignIn = ::signIn,
            doSignOut = ::signOut
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of a previous state when a newer one arrives, so
            // only the latest userInfo result is acted on. Success re-reads the current user,
            // Cleared wipes the session, and Failure (signed out too) shows the signed-out view.
            userInfoViewModel.state.collectLatest { state ->
                when (state.userInfo) {
                    is Success -> refreshUserInfo()
                    is Cleared -> clearSession()
                    is Failure -> userInfoComponent.updateUser(null)
                    else -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // OverviewTab records a failed logout and shows a connection error. DetailsTab clears
            // the session first, then records success and shows the confirmation.
            userInfoViewModel.events.collectLatest { result ->
                when (result) {
                    ProfileTab.OverviewTab -> {
                        logAuthEvent(ActionType.Failure, MarkerType.Logout)
                        Snackbar.make(
                            binding.root,
                            getString(R.string.connection_failed_message),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }

                    ProfileTab.DetailsTab -> {
                        clearSession()
                        logAuthEvent(ActionType.Success, MarkerType.Logout)
                        Snackbar.make(
                            binding.root,
                            getString(R.string.logut_success),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }

                    else -> Unit
                }
            }
        }

        // Any event observed under key 0 re-reads the current user. The observer is tied to the
        // view lifecycle, so it stops when the view is destroyed.
        EventHub.observe(0, viewLifecycleOwner) {
            refreshUserInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so a login finished on another screen can reach the state
        // stream collected in onViewCreated.
        userInfoViewModel.checkAuthState()
    }

    /**
     * Passes "profile" as the login source, and does nothing when no activity is attached.
     */
    private fun signIn() {
        (activity as BottomBarActivity?)?.openLogin("profile")
    }

    /**
     * Clears the app-wide user before the stored credentials, trips and bookings. It is shared by
     * the Cleared state and a successful logout.
     */
    private fun clearSession() {
        HoliApplication.getInstance().setUser(null)
        loginViewModel.clearCredentials()
        loginViewModel.clearTripsAndBookings()
    }

    /**
     * The logout is tracked before the dialog appears. Confirming starts the API logout, and
     * cancelling logs Cancel with the Profile marker.
     */
    private fun signOut() {
        AnalyticsTracker.trackLogout("profile", null)
        LogoutDialogs.createLogoutDialog(
            context = requireContext(),
            logout = { userInfoViewModel.startLogoutViaApi() },
            cancel = {
                logAuthEvent(ActionType.Cancel, MarkerType.Profile)
            }
        )
    }

    fun refreshUserInfo() {
        // The view may not have been created yet when a session update arrives
        if (!::userInfoComponent.isInitialized) return
        userInfoComponent.updateUser(userConfig.getCurrentUser())
    }

    /**
     * Each auth event is reported twice, through Analytics.generic and AnalyticsTracker, always
     * with the Login screen source. Enum names are sent as strings, and a null marker stays null.
     */
    private fun logAuthEvent(actionType: ActionType, markerType: MarkerType? = null, label: String? = null) {
        val source = ScreenSource.Login
        Analytics.generic(
            SelectionPayload(source, actionType),
            SelectionEvent(markerType, label)
        )
        AnalyticsTracker.trackLoginEvent(
            source.name,
            actionType.name,
            markerType?.name,
            label
        )
    }

    companion object {
        fun newInstance(): ProfileFragmentV2 = ProfileFragmentV2()
    }
}
