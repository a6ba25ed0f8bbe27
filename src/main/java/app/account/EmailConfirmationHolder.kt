/*
 * Fills the confirmation screen once, in the constructor, with a fixed title and a description
 * chosen by mode with the name put into it. It then wires the button to onDone.
 */
package app.account

import com.brarivia.brarivia.R
import app.databinding.CheckYourEmailBinding
import login.ui.ConfirmationFragment

/**
 * The "check your e-mail" screen after registering or asking for a password reset: says what the
 * mail is for, greeting by name, and closes the flow from its button.
 */
class EmailConfirmationHolder(
  binding: CheckYourEmailBinding,
  name: String,
  mode: ConfirmationFragment.Mode,
  onDone: () -> Unit
) {

  init {
    val context = binding.root.context
    binding.titleTextView.text = context.getString(R.string.check_email_title)
    // The when is an expression over both modes, so a new mode does not compile until it gets its
    // own text here.
    binding.descriptionTextView.text = when (mode) {
      ConfirmationFragment.Mode.EMAIL_CONFIRMATION -> context.getString(R.string.check_email_confirm_account, name)
      ConfirmationFragment.Mode.RESET_PASSWORD -> context.getString(R.string.check_email_reset_password, name)
    }
    binding.ctaButton.setOnClickListener { onDone() }
  }
}
