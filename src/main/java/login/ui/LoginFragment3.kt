/*
 * Hosts the email login form: onCreateView inflates the layout and wraps it in a LoginFormHolder
 * whose submit callback hides the keyboard and calls viewModel.login. onActivityCreated then sets
 * up the toolbar, observes the view model's RegistrationState and records the screen view.
 * handleState turns each state into UI and tracking: success closes the activity, loading clears
 * field errors and an error shows its message. The tracking source travels in the fragment
 * arguments set by newInstance.
 */
package login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.brarivia.brarivia.AdjustTracker
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import app.account.LoginFormHolder
import app.databinding.LoginWithEmailBinding
import app.extensions.hideKeyboard
import com.brarivia.brarivia.login.LoginActivity
import com.brarivia.brarivia.login.viewmodel.LoginWithEmailViewModel
import com.brarivia.brarivia.login.viewmodel.RegistrationState

class LoginFragment3 : MapFragmentBase() {
    private lateinit var binding: LoginWithEmailBinding
    private lateinit var emailLoginComponent: LoginFormHolder

    private val viewModel by viewModels<LoginWithEmailViewModel>()

    private fun handleState(state: RegistrationState) {
        when (state) {
            is RegistrationState.Success -> {
                // The success tracking events are sent before the host activity is finished, which
                // ends the whole login screen.
                Toast.makeText(requireContext(), R.string.login_success, Toast.LENGTH_SHORT).show()
                AnalyticsTracker.trackEmailSignIn(trackingSource, "success")
                AdjustTracker.trackEvent(AdjustTracker.TrackingEvent.Login)
                activity?.finish()
            }
            is RegistrationState.Loading -> {
                emailLoginComponent.clearErrors()
            }
            is RegistrationState.Error -> {
                AnalyticsTracker.trackEmailSignIn(trackingSource, "failure")
                emailLoginComponent.showError(state.error)
            }
        }
    }

    override fun getScreenName(): String? {
        return null
    }

    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar)
            // An empty title keeps the activity's label off the toolbar.
            supportActionBar?.title = ""
        }
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    private fun onNavigationClick(@Suppress("UNUSED_PARAMETER") view: View) {
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LoginWithEmailBinding.inflate(inflater, container, false)

        // The navigation callbacks do nothing when the host activity is not a LoginActivity.
        emailLoginComponent = LoginFormHolder(
            binding,
            onNavigateToRegister = { (activity as? LoginActivity)?.showRegistration() },
            onNavigateToResetPassword = { (activity as? LoginActivity)?.showRecoverPassword() },
            onSetupJourney = { email, password ->
                hideKeyboard()
                viewModel.login(email, password)
            }
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; binding and
        // emailLoginComponent are already set because onCreateView runs first.
        viewModel.state.observe(viewLifecycleOwner) { handleState(it) }
        AnalyticsTracker.trackEmailLogin(trackingSource)
    }

    companion object {
        private const val EXTRA_TRACKING_SOURCE = "tracking_source"

        fun newInstance(trackingSource: String?): LoginFragment3 {
            val fragment = LoginFragment3()
            val bundle = Bundle()
            bundle.putString(EXTRA_TRACKING_SOURCE, trackingSource)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val trackingSource: String?
        get() {
            // Read from the arguments on each access; null when the fragment was created without
            // newInstance or with a null source.
            return arguments?.getString(EXTRA_TRACKING_SOURCE)
        }
}
