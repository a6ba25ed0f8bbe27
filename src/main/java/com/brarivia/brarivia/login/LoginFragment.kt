/*
 * A dismissible account sheet that shows the signed-in user and offers Google sign-in, sign-out,
 * and shortcuts to bookings, settings, privacy and terms pages. onViewCreated builds two view
 * helpers, LoginStatusView and ProfileSections, from the binding. onActivityCreated then observes
 * LoginViewModel's registration state and navigation events, and draws both helpers from the
 * application-wide current user. Google sign-in goes through startActivityForResult, and the
 * returned account is passed to the view model, whose Success state stores the user on the
 * application. Sign-out asks for confirmation first, then clears the stored user and tells the
 * view model to reload.
 */
package com.brarivia.brarivia.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.account.AvatarView
import app.account.LoginStatusView
import app.account.ProfileSections
import login.LoginAction as AuthEvent
import config.UserConfig
import app.databinding.BottomSheetAccountBinding
import app.extensions.exhaustive
import app.extensions.setUpFragment
import app.storage.AppPrefs
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.HoliApplication
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.model.user.User
import com.brarivia.brarivia.login.viewmodel.LoginViewModel
import com.brarivia.brarivia.login.viewmodel.NavigationEvent
import com.brarivia.brarivia.login.viewmodel.RegistrationState
import com.brarivia.brarivia.ui.BottomBarActivity
import javax.inject.Inject

class LoginFragment : ProfileFragmentHiltBase() {
    /**
     * This is a getter, so each read fetches the user from the application afresh and reflects the
     * latest setUser call.
     */
    private val currentUser: User get() = HoliApplication.getInstance().currentUser

    @Inject
    lateinit var dependencies: UserConfig

    private var googleSignInClient: GoogleSignInClient? = null
    private val viewModel by viewModels<LoginViewModel>()
    private lateinit var userComponent: LoginStatusView
    private lateinit var loginProfileBottomSheetComponent: ProfileSections
    /**
     * Set in onCreate and used as the source label in every analytics call this sheet makes.
     */
    private lateinit var trackingSource: String

    private lateinit var binding: BottomSheetAccountBinding

    companion object {
        private val TAG = LoginFragment::class.java.simpleName

        // Request code of the Google sign-in activity
        private const val REQUEST_CODE_GOOGLE_SIGN_IN = 10

        /**
         * Creates a new instance of [LoginFragment].
         *
         * @param trackingSource The source from which the user accessed this screen, passed on to analytics.
         */
        fun newInstance(trackingSource: String): LoginFragment {
            val fragment = LoginFragment()
            val args = Bundle()
            // The key must match the one read in onCreate. Otherwise the sheet silently falls back
            // to the default source.
            args.putString("tracking_source", trackingSource)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        // A missing key and missing arguments both end up as "search_bar": the getString default
        // covers the first, and the elvis covers the second.
        trackingSource = arguments?.getString(
            "tracking_source",
            "search_bar"
        ) ?: "search_bar"
        // The client is nullable. signIn quietly does nothing when it is null, and so does the
        // sign-out confirm action.
        googleSignInClient = LoginViewModel.buildSignInClient(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers wrap views from the binding, so they can only be built after onCreateView.
        // refreshLoginState relies on them being initialised here.
        userComponent = LoginStatusView(
            view = binding.loginSheet.userInfoBinding.root,
            profilePictureComponent = AvatarView(view),
            doSignIn = ::signIn,
            doSignOut = ::signOut,
        )
        loginProfileBottomSheetComponent = ProfileSections(
            binding = binding.loginSheet,
            myBookingsClickListener = ::openMyBookings,
            settingsClickListener = ::openSettings,
        )
        bindClickListeners(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpFragment(this)

        // Success only stores the user on the application. Error redraws from whatever user is
        // already stored and then shows the network toast.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is RegistrationState.Success -> saveUser(state.user)
                is RegistrationState.Error -> {
                    refreshLoginState()
                    showNetworkError()
                }
                else -> {
                    // No action needed
                }
            }
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is NavigationEvent.Back -> {
                    dismiss()
                    (activity as BottomBarActivity?)?.showLoginSuccess()
                }
                is NavigationEvent.Close -> {
                    dismiss()
                    (activity as BottomBarActivity?)?.showLogoutSuccess()
                }
                // Covers a null event value, so the when lists every case and can be checked by
                // exhaustive.
                null -> Unit
            }.exhaustive
        }

        // Initial draw from the stored user, before any state arrives from the view model.
        refreshLoginState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is parsed and RESULT_CANCELED is tracked. Any other result code for this
        // request is ignored.
        if (requestCode == REQUEST_CODE_GOOGLE_SIGN_IN && resultCode == Activity.RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
            userComponent.applyState(RegistrationState.Loading)
        } else if (requestCode == REQUEST_CODE_GOOGLE_SIGN_IN && resultCode == Activity.RESULT_CANCELED) {
            AnalyticsTracker.trackGoogleLogin(trackingSource, "cancel")
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws the ApiException when the task failed, so reaching the next line
            // means an account was obtained.
            val account: GoogleSignInAccount = completedTask.getResult(ApiException::class.java)
            AnalyticsTracker.trackGoogleLogin(trackingSource, "success")
            viewModel.signInWithGoogle(account)
        } catch (e: ApiException) {
            // A cancelled sign-in gets the same "cancel" label as the RESULT_CANCELED path. Every
            // other status code counts as "failure". Both cases redraw the stored user.
            if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                AnalyticsTracker.trackGoogleLogin(trackingSource, "cancel")
            } else {
                AnalyticsTracker.trackGoogleLogin(trackingSource, "failure")
            }
            Log.w(TAG, "signInResult:failed code=${e.statusCode}")
            refreshLoginState()
        }
    }

    private fun bindClickListeners(view: View) {
        binding.loginSheet.policyAndTosBinding.privacyButton.setOnClickListener(::openPrivacyPolicy)
        binding.loginSheet.policyAndTosBinding.tosButton.setOnClickListener(::openTermsAndConditions)
    }

    private fun openMyBookings() {
        AnalyticsTracker.trackProfileSheetOpen()
        // The sheet is dismissed before the activity is told what to do. The nullable cast means
        // nothing happens if the activity is absent or of another type.
        dismiss()
        (activity as BottomBarActivity?)?.refreshBookingsTab()
    }

    private fun openSettings() {
        dismiss()
        (activity as BottomBarActivity?)?.showProfileTab()
    }

    private fun showNetworkError() {
        Toast.makeText(context, R.string.network_error_message, Toast.LENGTH_LONG).show()
    }

    private fun openPrivacyPolicy(it: View) {
        dismiss()
        // Appends one path segment to the configured hostname, giving the hostname followed by
        // "/privacy".
        val uri = Uri.parse(AppPrefs.getDomain().hostname)
            .buildUpon()
            .appendPath("privacy")
            .build()
        // Uses the clicked view's context because the sheet has just been dismissed.
        it.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun openTermsAndConditions(it: View) {
        dismiss()
        val uri = Uri.parse(AppPrefs.getDomain().hostname)
            .buildUpon()
            .appendPath("gtc")
            .build()
        it.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun signIn() {
        AnalyticsTracker.trackGoogleLogin(trackingSource, null)
        // If the client is null, the elvis returns before launching, but the start event has
        // already been tracked.
        startActivityForResult(googleSignInClient?.signInIntent ?: return, REQUEST_CODE_GOOGLE_SIGN_IN)
    }

    private fun signOut() {
        AnalyticsTracker.trackLogout(trackingSource, null)
        val context = requireContext()
        // The first lambda runs on confirm and the second on cancel.
        LogoutDialogs.createLogoutDialog(context, {
            userComponent.applyState(RegistrationState.Loading)
            // The listeners are tied to the activity's lifecycle. A complete listener runs whether
            // or not the Task succeeded, so on failure the user is still cleared and the failure
            // listener only adds an analytics event.
            googleSignInClient?.signOut()?.addOnCompleteListener(requireActivity()) {
                AnalyticsTracker.trackLogout(trackingSource, "success")
                // Clearing the stored user comes before the view model reload, so later redraws
                // read no user.
                saveUser(null)
                viewModel.loadUserData(AuthEvent.SignOut)
                viewModel.updateContact()
            }?.addOnFailureListener {
                AnalyticsTracker.trackLogout(trackingSource, "failure")
            }
        }, {
            AnalyticsTracker.trackLogout(trackingSource, "cancel")
        })
    }

    private fun refreshLoginState() {
        userComponent.updateUser(currentUser)
        // Both helpers read the same current user, so the status view and the sections stay in
        // step.
        loginProfileBottomSheetComponent.updateSections(currentUser)
    }

    private fun saveUser(user: User?) {
        // Passing null clears the application's user. That is how sign-out takes effect locally.
        HoliApplication.getInstance().setUser(user)
    }
}
