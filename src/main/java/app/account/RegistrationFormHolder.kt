/*
 * Builds a RegistrationRequest from the current field values on each click of the sign-up button
 * and hands it to onRegister. The caller checks it and answers through clearErrors when an attempt
 * starts and showError when it fails. Every error kind has a target here: one field layout per
 * kind, or a snackbar anchored on the container.
 */
package app.account

import com.google.android.material.snackbar.Snackbar
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.model.login.RegistrationRequest
import com.brarivia.brarivia.login.viewmodel.LoginError2
import app.databinding.RegisterWithEmailBinding
import app.extensions.setGone as hide
import app.extensions.animateShow as show

/**
 * The registration form: builds the request from the fields (name, e-mail, password, newsletter
 * box), offers the way back to sign-in, and shows the errors of an attempt.
 */
class RegistrationFormHolder(
  private val binding: RegisterWithEmailBinding,
  onBack: () -> Unit,
  onRegister: (RegistrationRequest) -> Unit
) {

  init {
    binding.alreadyHaveAccountText.setOnClickListener { onBack() }
    binding.signUpButton.setOnClickListener {
      // Name and e-mail are trimmed, so "  Ana  " is sent as "Ana". The password goes untrimmed,
      // so leading or trailing spaces stay part of it.
      onRegister(
        RegistrationRequest(
          emailSubscription = binding.subscribeCheckBox.isChecked,
          name = binding.nameInput.text.toString().trim(),
          username = binding.emailInput.text.toString().trim(),
          password = binding.passwordInput.text.toString()
        )
      )
    }
  }

  /** A new attempt: progress on, earlier inline errors off. */
  fun clearErrors() {
    binding.progressBar.show()
    // showError sets one field per call, so several texts may be left from earlier calls; all
    // three are cleared here.
    binding.nameLayout.error = null
    binding.emailLayout.error = null
    binding.passwordLayout.error = null
  }

  /** Field errors go under their field, an unknown error to a snackbar; every error ends the progress. */
  fun showError(error: LoginError2) {
    val context = binding.root.context
    when (error) {
      // Unlike the sign-in form, a name error shows text here, under the name field.
      LoginError2.EmptyName -> binding.nameLayout.error = context.getString(R.string.login_name_empty_error)
      LoginError2.InvalidUsername -> binding.emailLayout.error = context.getString(R.string.login_email_address_error)
      LoginError2.EmptyPassword -> binding.passwordLayout.error = context.getString(R.string.login_password_empty_error)
      LoginError2.ShortPassword -> binding.passwordLayout.error = context.getString(R.string.login_password_short_error)
      is LoginError2.Unknown ->
        Snackbar.make(binding.container, error.message ?: context.getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show()
    }
    binding.progressBar.hide()
  }
}
