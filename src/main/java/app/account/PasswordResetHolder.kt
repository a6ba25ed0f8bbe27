/*
 * Wires the reset button in its constructor to hand the typed password, untrimmed, to onConfirm.
 * The caller checks it and reports back through clearErrors when an attempt starts and showError
 * when it fails. The snackbar is anchored on the binding's rootLayout.
 */
package app.account

import com.google.android.material.snackbar.Snackbar
import com.brarivia.brarivia.R
import com.brarivia.brarivia.login.viewmodel.LoginError2
import app.databinding.ResetPasswordBinding
import app.extensions.setGone as hide
import app.extensions.animateShow as show

/**
 * The new-password form of a reset link: hands the typed password on and shows the errors of an
 * attempt.
 */
class PasswordResetHolder(
  private val binding: ResetPasswordBinding,
  onConfirm: (password: String) -> Unit
) {

  init {
    binding.resetPasswordButton.setOnClickListener { onConfirm(binding.passwordInput.text.toString()) }
  }

  /** A new attempt: progress on, the earlier inline error off. */
  fun clearErrors() {
    binding.progressBar.show()
    binding.passwordLayout.error = null
  }

  /** Password errors go under the field, an unknown error to a snackbar; every error ends the progress. */
  fun showError(error: LoginError2) {
    val context = binding.root.context
    when (error) {
      // Both password errors share one field, so a later error replaces the earlier text.
      LoginError2.EmptyPassword -> binding.passwordLayout.error = context.getString(R.string.login_password_empty_error)
      LoginError2.ShortPassword -> binding.passwordLayout.error = context.getString(R.string.login_password_short_error)
      // This form has no name or e-mail field, so these errors only stop the progress.
      LoginError2.EmptyName, LoginError2.InvalidUsername -> Unit
      is LoginError2.Unknown ->
        Snackbar.make(binding.rootLayout, error.message ?: context.getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show()
    }
    binding.progressBar.hide()
  }
}
