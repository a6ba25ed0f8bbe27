/*
 * Shows a password-reset screen that sends the holder's confirmed input, together with a reset
 * token, to a view model, then reacts to the view model's state. newInstance puts the token into
 * the fragment arguments. onCreate reads it from there or from saved state, and
 * onSaveInstanceState writes it back. The confirm callback reads it later. onCreateView must run
 * before onActivityCreated, because the state observer uses the holder built there.
 */
package login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.account.PasswordResetHolder
import app.databinding.ResetPasswordBinding
import app.extensions.hideKeyboard
import com.brarivia.brarivia.login.LoginActivity
import com.brarivia.brarivia.login.viewmodel.ResetPasswordState
import com.brarivia.brarivia.login.viewmodel.ResetPasswordViewModel

class ResetPasswordFragment : ListingFragmentBase() {
    private lateinit var binding: ResetPasswordBinding
    private lateinit var resetPasswordComponent: PasswordResetHolder
    private lateinit var passwordResetToken: String

    private val viewModel: ResetPasswordViewModel by viewModels()

    override fun getScreenName(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedInstanceState?.let {
            passwordResetToken = it.getString(
                "password_reset_token",
                null
            )
        }

        // Arguments take precedence over the restored state
        arguments?.let {
            passwordResetToken =
                it.getString("password_reset_token", null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResetPasswordBinding.inflate(inflater, container, false)

        // The holder calls this on confirm and passes its input as it, which is sent along with
        // the token read at that moment.
        resetPasswordComponent = PasswordResetHolder(binding, onConfirm = {
            hideKeyboard()
            viewModel.resetPassword(it, passwordResetToken)
        })

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
        viewModel.state.observe(viewLifecycleOwner) { resetPasswordState ->
            hideKeyboard()
            // Success finishes the host only when it is a LoginActivity. Loading clears any
            // earlier errors, and Error hands the state's error to the holder to display.
            when (resetPasswordState) {
                is ResetPasswordState.Success -> {
                    hideKeyboard()
                    (activity as? LoginActivity)?.finishWithSuccess()
                }

                is ResetPasswordState.Loading -> {
                    resetPasswordComponent.clearErrors()
                }

                is ResetPasswordState.Error -> {
                    resetPasswordComponent.showError(resetPasswordState.error)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(
            "password_reset_token",
            passwordResetToken
        )
        super.onSaveInstanceState(outState)
    }

    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar)
            // An empty title keeps the toolbar from showing the activity's label.
            supportActionBar?.title = ""
        }
        binding.toolbar.setNavigationOnClickListener {
            // The toolbar's navigation icon behaves like the back button.
            activity?.onBackPressed()
        }
    }

    companion object {
        fun newInstance(token: String): ResetPasswordFragment =
            ResetPasswordFragment().apply {
                // The key must match the one read in onCreate and written in onSaveInstanceState.
                arguments = bundleOf(
                    "password_reset_token" to token
                )
            }
    }
}
