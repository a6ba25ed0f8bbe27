/*
 * Hands the registration form's request to RegistrationViewModel.register after hiding the
 * keyboard, then reacts to the view model's state LiveData. Success opens the email confirmation
 * screen with the new user's name and logs a sign-up success with the tracking source. Loading
 * clears the form errors. An error is shown on the form and logged as a failure. The form's first
 * callback and the toolbar's navigation button both act as back presses. The binding and form are
 * set in onCreateView and used later in onActivityCreated.
 */
package login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.brarivia.brarivia.AnalyticsTracker
import app.account.RegistrationFormHolder
import app.databinding.RegisterWithEmailBinding
import app.extensions.hideKeyboard
import com.brarivia.brarivia.login.LoginActivity
import com.brarivia.brarivia.login.viewmodel.RegistrationState
import com.brarivia.brarivia.login.viewmodel.RegistrationViewModel

class RegistrationFragment : HomeFragmentBase() {
    override fun getScreenName(): String? = null
    private val viewModel: RegistrationViewModel by viewModels()
    private lateinit var registrationComponent: RegistrationFormHolder
    private lateinit var binding: RegisterWithEmailBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = RegisterWithEmailBinding.inflate(inflater, container, false).also { binding ->

        registrationComponent = RegistrationFormHolder(
            binding,
            {
                activity?.onBackPressed()
            },
        ) { registrationRequest ->
            hideKeyboard()
            viewModel.register(registrationRequest)
        }
        this.binding = binding
    }.root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
        // Bound to viewLifecycleOwner, so the old observer is dropped when its view is destroyed
        // and a recreated view gets a new one.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is RegistrationState.Success -> {
                    (activity as? LoginActivity)?.openConfirmation(
                        state.user.name,
                        ConfirmationFragment.Mode.EMAIL_CONFIRMATION,
                    )
                    AnalyticsTracker.trackEmailSignUp(
                        trackingSource,
                        "success",
                    )
                }
                is RegistrationState.Loading -> registrationComponent.clearErrors()
                is RegistrationState.Error -> {
                    registrationComponent.showError(state.error)
                    AnalyticsTracker.trackEmailSignUp(
                        trackingSource,
                        "failure",
                    )
                }
            }
        }
    }

    private val trackingSource: String? get() = arguments?.getString(KEY_TRACKING_SOURCE)

    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.title = ""
        }
        binding.toolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }
    }

    private fun onNavigationClick(view: View) {
        activity?.onBackPressed()
    }

    companion object {
        fun newInstance(trackingSource: String?): RegistrationFragment = RegistrationFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TRACKING_SOURCE, trackingSource)
            }
        }
        private const val KEY_TRACKING_SOURCE = "tracking_source"
    }
}
