/*
 * Labels the Google sign-in button with the provider-templated string and runs the signIn callback
 * on every click; all setup happens in the constructor.
 */
package app.account

import android.view.View
import com.brarivia.brarivia.R
import app.databinding.LoginFragmentBinding

class GoogleSignInButton(loginFragmentBinding: LoginFragmentBinding, signIn: () -> Unit) {

  init {
    loginFragmentBinding.signInWithGoogle.text = loginFragmentBinding.root.context.getString(R.string.login_sign_in_with_provider, "Google")
    loginFragmentBinding.signInWithGoogle.setOnClickListener {
      onClickSignIn(signIn, it)
    }
  }

  private fun onClickSignIn(signIn: () -> Unit, view: View) {
    signIn.invoke()
  }

}
