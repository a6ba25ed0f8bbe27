/*
 * Login screen fragment that signs the user in with Google, Facebook, Apple or the email-style
 * Brarivia flow. Button taps only call LoginViewModelV2.startAuthentication. The fragment collects
 * the view model's authEvents, and on StartAuthentication it picks a controller from
 * authControllerFactory, runs it and hands the result back to the view model. It then reacts to
 * the FailedAuthentication and SuccessfullyAuthenticated events, and a second collector of state
 * drives the progress indicator. A successful login shows a message, records analytics in two
 * places and finishes the host activity.
 */
package com.brarivia.brarivia.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import analytics3.Analytics
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import app.account.FacebookSignInButton
import app.account.GoogleSignInButton
import app.account.LegalLinksController
import app.account.ProgressController
import app.account.SignInWithAppleBinder
import app.databinding.LoginFragmentBinding
import auth.AuthControllerSelector
import auth.AuthRequest
import auth.IdentityProvider
import com.brarivia.brarivia.login.viewmodel.AuthenticationState
import com.brarivia.brarivia.login.viewmodel.LoginViewModelV2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import login.ui.BookingFragmentBase
import tracking.ActionType
import analytics.model.MarkerType
import tracking.ScreenSource
import tracking.SelectionEvent
import tracking.SelectionPayload

class LoginFragmentV2 : BookingFragmentBase() {

    private val viewModel: LoginViewModelV2 by viewModels()
    private lateinit var loginFragmentBinding: LoginFragmentBinding
    private lateinit var loginStateComponent: ProgressController

    private lateinit var googleButton: GoogleSignInButton
    private lateinit var facebookButton: FacebookSignInButton
    private lateinit var appleButton: SignInWithAppleBinder

    /**
     * Not private and lateinit, so it must be assigned from outside before the first
     * StartAuthentication event arrives; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authControllerFactory: AuthControllerSelector

    private fun setupToolbar() {
        // If the host is not an AppCompatActivity, the toolbar is not installed as the action bar,
        // but its navigation click listener below is still attached.
        val activity = activity as? AppCompatActivity
        activity?.run {
            activity.setSupportActionBar(loginFragmentBinding.toolbar)
            activity.supportActionBar?.title = ""
        }
        loginFragmentBinding.toolbar.setNavigationOnClickListener {
            onToolbarNavigate(it)
        }
    }

    override fun getScreenName(): String? = null

    private fun onToolbarNavigate(view: View) {
        // The returned Boolean is ignored; the call is made only for its side effect of finishing
        // the host activity.
        shouldSkipTracking()
    }

    /**
     * Runs inside collectLatest, so a newer auth event arriving while authenticate is suspended
     * cancels this call, and the older result never reaches the view model.
     */
    private suspend fun startAuthentication(authRequest: AuthRequest) {
        val authController = authControllerFactory.selectController(authRequest)

        val result = authController.authenticate(authRequest)

        viewModel.onAuthResult(result)
    }

    private fun showErrorIfUnsuccessful(status: AuthenticationState.FailedAuthentication) {
        // A cancelled failure stays silent; any other failure shows one generic message, whatever
        // its cause.
        if (!status.cancelled) {
            val msg = getString(R.string.something_went_wrong)
            loginStateComponent.showMessage(msg)
        }
    }

    private fun onLoginSuccess(identityProvider: IdentityProvider) {
        val msg = getString(R.string.login_success)
        loginStateComponent.showMessage(msg)

        // Any provider not listed, such as Brarivia from the continue-with-email button, is
        // tracked as LoginEmail.
        val type = when (identityProvider) {
            IdentityProvider.Google -> MarkerType.LoginGoogle
            IdentityProvider.Apple -> MarkerType.LoginApple
            IdentityProvider.Facebook -> MarkerType.LoginFacebook
            else -> MarkerType.LoginEmail
        }
        trackLogin(ActionType.Success, type)

        shouldSkipTracking()
    }

    private fun onBrariviaClick(view: View) {
        viewModel.startAuthentication(IdentityProvider.Brarivia)
    }

    /**
     * The same event goes to two sinks: the tracker receives enum names as strings, and a missing
     * type or target is passed on as null.
     */
    private fun trackLogin(action: ActionType, type: MarkerType? = null, target: String? = null) {
        val src = ScreenSource.Login
        Analytics.generic(
            SelectionPayload(src, action),
            SelectionEvent(type, target)
        )

        AnalyticsTracker.trackLoginEvent(
            src.name,
            action.name,
            type?.name,
            target
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the buttons and ProgressController are created, because
        // each of them takes it, and before setupToolbar reads its toolbar.
        loginFragmentBinding = LoginFragmentBinding.inflate(inflater, container, false)
        loginFragmentBinding.continueWithEmail.setOnClickListener {
            onBrariviaClick(it)
        }
        googleButton = GoogleSignInButton(loginFragmentBinding) {
            viewModel.startAuthentication(IdentityProvider.Google)
        }
        facebookButton = FacebookSignInButton(loginFragmentBinding) {
            viewModel.startAuthentication(IdentityProvider.Facebook)
        }
        appleButton = SignInWithAppleBinder(loginFragmentBinding) {
            viewModel.startAuthentication(IdentityProvider.Apple)
        }
        loginStateComponent = ProgressController(loginFragmentBinding)
        // Binds the privacy policy and terms links; the instance is not kept.
        LegalLinksController(loginFragmentBinding.ppAndTosLayout)
        setupToolbar()
        return loginFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The event and state collectors run in separate coroutines, so a suspended authentication
        // in the first does not hold back loading updates in the second.
        lifecycleScope.launch {
            viewModel.authEvents.collectLatest { event ->
                when (event) {
                    is AuthenticationState.StartAuthentication -> startAuthentication(event.authRequest)
                    is AuthenticationState.FailedAuthentication -> showErrorIfUnsuccessful(event)
                    is AuthenticationState.SuccessfullyAuthenticated -> onLoginSuccess(event.identityProvider)
                }
            }
        }

        lifecycleScope.launch {
            viewModel.state
                    .collectLatest { newState ->
                        loginStateComponent.setLoading(newState.isLoading)
                    }
        }
    }

    /**
     * Always returns true and, as a side effect, finishes the host activity if one is attached;
     * with no activity it only returns true.
     */
    override fun shouldSkipTracking(): Boolean {
        activity?.finish()
        return true
    }

    companion object {
        fun newInstance(trackingSource: String?): LoginFragmentV2 {
            val fragment = LoginFragmentV2()

            val args = Bundle()
            // A null trackingSource is stored as a null value under this key.
            args.putString("tracking_source", trackingSource)
            fragment.arguments = args

            return fragment
        }
    }
}
