/*
 * Sends the typed email to the recoverPassword callback and reports the outcome. clearError
 * belongs before a request: it shows the progress bar and drops the old field error. showError
 * maps a LoginError2 to either a field error or a Snackbar, then hides the progress bar.
 */
package app.account

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.brarivia.brarivia.R
import com.brarivia.brarivia.login.viewmodel.LoginError2
import app.databinding.RecoverPasswordBinding
import app.extensions.setGone as hide
import app.extensions.animateShow as show

class PasswordRecoveryForm(
  private val binding: RecoverPasswordBinding,
  private val recoverPassword: (email: String) -> Unit
) {

  init {
    binding.recoverButton.setOnClickListener {
      onRecoverClicked(it)
    }
  }


  private fun onRecoverClicked(view: View) {
    recoverPassword(binding.emailInput.text.toString())
  }

  fun showError(error: LoginError2) {
    if (error == LoginError2.InvalidUsername) {
      binding.emailLayout.error = binding.root.context.getString(R.string.login_email_address_error)
    } else if (error is LoginError2.Unknown) {
      // An Unknown error with a null message falls back to the generic "something went wrong"
      // string.
      val message = error.message ?: binding.root.context.getString(R.string.something_went_wrong)
      Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_SHORT).show()
    } else if (error == LoginError2.EmptyName || error == LoginError2.EmptyPassword) {
    } else if (error == LoginError2.ShortPassword) {
    }
    binding.progressBar.hide()
  }

  fun clearError() {
    binding.progressBar.show()
    binding.emailLayout.error = null
  }

}
