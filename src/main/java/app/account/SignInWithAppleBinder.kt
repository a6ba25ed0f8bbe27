/*
 * Configures the button once in its constructor: the provider name goes into a shared label
 * string, and each click goes through onClickSignIn to signIn.
 */
package app.account

import android.view.View
import com.brarivia.brarivia.R
import app.databinding.LoginFragmentBinding

/**
 * Sets the Apple provider label and forwards clicks to the sign-in callback, like the Google and
 * Facebook buttons.
 */
class SignInWithAppleBinder(loginFragmentBinding: LoginFragmentBinding, signIn: () -> Unit) {

  init {
    loginFragmentBinding.signInWithApple.text = loginFragmentBinding.root.context.getString(R.string.login_sign_in_with_provider, "Apple")
    loginFragmentBinding.signInWithApple.setOnClickListener {
      onClickSignIn(signIn, it)
    }
  }

  private fun onClickSignIn(signIn: () -> Unit, view: View) {
    signIn.invoke()
  }
}
