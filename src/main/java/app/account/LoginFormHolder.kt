/*
 * Wires the e-mail sign-in buttons in its constructor and leaves checking the input to the caller.
 * The caller is expected to call clearErrors when an attempt starts and showError when it fails.
 * Both fields are read at the moment of the click.
 */
package app.account

import com.google.android.material.snackbar.Snackbar
import com.brarivia.brarivia.R
import com.brarivia.brarivia.login.viewmodel.LoginError2
import app.databinding.LoginWithEmailBinding
import app.extensions.setGone as hide
import app.extensions.animateShow as show

/**
 * The e-mail sign-in form: hands the typed address and password on, links to registration and
 * password recovery, and shows the errors of an attempt.
 */
class LoginFormHolder(
  private val binding: LoginWithEmailBinding,
  onNavigateToRegister: () -> Unit,
  onNavigateToResetPassword: () -> Unit,
  onSetupJourney: (email: String, password: String) -> Unit
) {

  init {
    binding.buttonSignUp.setOnClickListener { onNavigateToRegister() }
    binding.buttonRecoverPassword.setOnClickListener { onNavigateToResetPassword() }
    binding.buttonLoginWithEmail.setOnClickListener {
      // The e-mail and password are passed exactly as typed, without trimming, unlike the
      // registration form.
      onSetupJourney(binding.emailInput.text.toString(), binding.passwordInput.text.toString())
    }
  }

  /** A new attempt: progress on, earlier inline errors off. */
  fun clearErrors() {
    // show and hide are the imported animateShow and setGone extensions.
    binding.progressBar.show()
    binding.emailLayout.error = null
    binding.passwordLayout.error = null
  }

  /** Field errors go under their field, an unknown error to a snackbar; every error ends the progress. */
  fun showError(error: LoginError2) {
    val context = binding.root.context
    when (error) {
      // Each call sets only the field at fault; older texts stay until clearErrors removes them.
      LoginError2.InvalidUsername -> binding.emailLayout.error = context.getString(R.string.login_email_address_error)
      LoginError2.EmptyPassword -> binding.passwordLayout.error = context.getString(R.string.login_password_empty_error)
      LoginError2.ShortPassword -> binding.passwordLayout.error = context.getString(R.string.login_password_short_error)
      // This form has no name field, so a name error only stops the progress.
      LoginError2.EmptyName -> Unit
      is LoginError2.Unknown ->
        Snackbar.make(binding.root, error.message ?: context.getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show()
    }
    binding.progressBar.hide()
  }
}
