/*
 * Hosts the login screen and starts either the Google Sign-In or AppAuth authorization flow, each
 * as an activity for result. Button callbacks launch the flows, and onActivityResult sends each
 * returned intent to a handler that marks the screen as loading and passes the credential to
 * LoginViewModel. The view model answers through two LiveData streams observed in
 * onActivityCreated: error states show a message, and navigation events show a message and finish
 * the host activity. The Google client must exist before the Google button is tapped, which is why
 * it is built in onCreate. Analytics for Google sign-in tag each outcome with the tracking source
 * from the fragment arguments.
 */
package login.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import app.account.FacebookSignInButton
import app.account.GoogleSignInButton
import app.account.LegalLinksController
import app.account.ProgressController
import app.databinding.LoginFragmentBinding
import com.brarivia.brarivia.login.LoginActivity
import com.brarivia.brarivia.login.viewmodel.LoginViewModel
import com.brarivia.brarivia.login.viewmodel.NavigationEvent
import com.brarivia.brarivia.login.viewmodel.RegistrationState
import app.extensions.exhaustive
import net.openid.appauth.AuthorizationResponse

class LoginFragment : SearchFragmentBase() {

    companion object {

        /**
         * Stores the source under "tracking_source", the same key getTrackingSource reads back; a
         * null source is stored as null.
         */
        fun createWithTrackingSource(trackingSource: String?): LoginFragment {
            return LoginFragment().also {
                it.arguments = Bundle().apply { putString("tracking_source", trackingSource) }
            }
        }
    }

    private val viewModel: LoginViewModel by viewModels<LoginViewModel>()

    /**
     * When this is null, the Google button callback returns early and no sign-in activity is
     * started.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    private lateinit var appAuthHelper: FacebookSignInButton
    private lateinit var googleSignInHelper: GoogleSignInButton
    private lateinit var loginStateComponent: ProgressController
    private lateinit var loginFragmentBinding: LoginFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before onCreateView, so the client already exists by the time the Google button
        // can be tapped.
        googleSignInClient = LoginViewModel.buildSignInClient(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        loginFragmentBinding = LoginFragmentBinding.inflate(inflater, container, false).apply {
            // If the fragment is detached, activity is null and the tap does nothing.
            continueWithEmail.setOnClickListener { (activity as LoginActivity?)?.showEmailLogin() }
        }

        LegalLinksController(
            loginFragmentBinding.ppAndTosLayout
        )

        // The result handlers and both observers share this controller to show the loading state
        // and messages.
        loginStateComponent = ProgressController(
            loginFragmentBinding
        )

        // Request code 10: Google sign-in
        googleSignInHelper = GoogleSignInButton(
            loginFragmentBinding = loginFragmentBinding,
            signIn = { startActivityForResult(googleSignInClient?.signInIntent ?: return@GoogleSignInButton, 10) }
        )

        // Request code 11: AppAuth sign-in
        appAuthHelper = FacebookSignInButton(
            loginFragmentBinding = loginFragmentBinding,
            singIn = {
                val signInIntent = viewModel.getSignInIntent()
                startActivityForResult(signInIntent, 11)
            }
        )

        // Runs after the binding exists because it attaches the binding's toolbar to the host.
        setupToolbar()

        return loginFragmentBinding.root
    }

    private fun setupToolbar() {
        val hostActivity = activity
        if (hostActivity is AppCompatActivity) {
            hostActivity.setSupportActionBar(loginFragmentBinding.toolbar)
            hostActivity.supportActionBar?.title = ""
        }

        // The returned Boolean is ignored here; the call is made only so that the host activity
        // finishes.
        loginFragmentBinding.toolbar.setNavigationOnClickListener { shouldSkipTracking() }
    }

    override fun getScreenName(): String? = null

    /**
     * Always finishes the host, if one is attached, and returns true.
     */
    override fun shouldSkipTracking(): Boolean {
        activity?.finish()

        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only the Error state gets a response; every other state is ignored here.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { registrationState ->
            when (registrationState) {
                is RegistrationState.Error -> loginStateComponent.showMessage(
                    getString(R.string.something_went_wrong)
                )
                else -> Unit
            }
        }

        // Both events show a message and then finish the host; a null event is matched so that the
        // when stays exhaustive.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is NavigationEvent.Back -> {
                    loginStateComponent.showMessage(getString(R.string.login_success))
                    activity?.finish()
                }
                is NavigationEvent.Close -> {
                    loginStateComponent.showMessage(getString(R.string.logut_success))
                    activity?.finish()
                }
                null -> Unit
            }.exhaustive
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Branches on the result code first. Any cancel, including one from the AppAuth request,
        // is recorded as a Google login cancel, and other result codes are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                // A null data intent is ignored. fromIntent may still return null, and the handler
                // below deals with that.
                11 -> data?.let { handleAppAuthResult(AuthorizationResponse.fromIntent(it)) }
                10 -> handleGoogleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data))
            }
            Activity.RESULT_CANCELED -> AnalyticsTracker
                .trackGoogleLogin(getTrackingSource(), "cancel")
        }
    }

    /**
     * Returns null when the fragment has no arguments or was created with a null source.
     */
    private fun getTrackingSource() = arguments?.getString("tracking_source")

    /**
     * A missing response is shown as the generic error and never reaches the view model.
     */
    private fun handleAppAuthResult(response: AuthorizationResponse?) {
        response?.let {
            loginStateComponent.setLoading(true)
            viewModel.onAuthorizationResponse(it)
        } ?: run { loginStateComponent.showMessage(getString(R.string.something_went_wrong)) }
    }

    /**
     * getResult throws ApiException when sign-in failed. "success" is tracked only after
     * signInWithGoogle returns, and every other outcome is tracked as "cancel" or "failure" and
     * then followed by the error message.
     */
    private fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>) {
        loginStateComponent.setLoading(true)
        try {
            viewModel.signInWithGoogle(task.getResult(ApiException::class.java))
            AnalyticsTracker.trackGoogleLogin(getTrackingSource(), "success")
        } catch (e: ApiException) {
            // 12501: the user cancelled the Google sign-in
            if (e.statusCode == 12501) {
                AnalyticsTracker.trackGoogleLogin(getTrackingSource(), "cancel")
            } else {
                AnalyticsTracker.trackGoogleLogin(getTrackingSource(), "failure")
            }

            loginStateComponent.showMessage(getString(R.string.something_went_wrong))
        }
    }
}
