/*
 * Collects an email address through PasswordRecoveryForm, hides the keyboard and passes the
 * address to RecoverPasswordViewModel.recoverPassword. The view model's state LiveData then drives
 * the screen. Success opens the reset-password confirmation and records a success event. Loading
 * clears the form error. An error is shown on the form and recorded as a failure. The tracking
 * source comes from the arguments set by newInstance, and the form and binding are created in
 * onCreateView before onActivityCreated uses them.
 */
package login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.brarivia.brarivia.AnalyticsTracker
import app.account.PasswordRecoveryForm
import app.databinding.RecoverPasswordBinding
import app.extensions.hideKeyboard
import com.brarivia.brarivia.login.LoginActivity
import com.brarivia.brarivia.login.viewmodel.RecoverPasswordViewModel
import com.brarivia.brarivia.login.viewmodel.ResetPasswordState

class RecoverPasswordFragment : SettingsFragmentBase() {
    private val viewModel: RecoverPasswordViewModel by viewModels()
    private lateinit var recoverPasswordComponent: PasswordRecoveryForm
    private lateinit var binding: RecoverPasswordBinding

    override fun getScreenName(): String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = RecoverPasswordBinding.inflate(inflater, container, false).also { binding ->
        recoverPasswordComponent = PasswordRecoveryForm(binding) { email ->
            hideKeyboard()
            viewModel.recoverPassword(email)
        }
        this.binding = binding
    }.root
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed and
        // a recreated view registers a fresh observer.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleViewModelState(state)
        }
    }

    /**
     * Null when newInstance got null or the fragment has no arguments. The null is passed to the
     * tracker unchanged.
     */
    private val trackingSource: String? get() = arguments?.getString(KEY_TRACKING_SOURCE)

    private fun handleViewModelState(state: ResetPasswordState) {
        when (state) {
            is ResetPasswordState.Success -> {
                (activity as? LoginActivity)?.openConfirmation(state.email, ConfirmationFragment.Mode.RESET_PASSWORD)
                AnalyticsTracker.trackEmailResetPassword(
                    trackingSource,
                    "success",
                )
            }
            is ResetPasswordState.Loading -> recoverPasswordComponent.clearError()
            is ResetPasswordState.Error -> {
                recoverPasswordComponent.showError(state.error)
                AnalyticsTracker.trackEmailResetPassword(
                    trackingSource,
                    "failure",
                )
            }
        }
    }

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
        fun newInstance(trackingSource: String?): RecoverPasswordFragment = RecoverPasswordFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TRACKING_SOURCE, trackingSource)
            }
        }
        private const val KEY_TRACKING_SOURCE = "tracking_source"
    }
}
