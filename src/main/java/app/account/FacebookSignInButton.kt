/*
 * Labels the Facebook sign-in button with the shared per-provider string and forwards each click
 * to the singIn callback given at construction.
 */
package app.account

import android.view.View
import com.brarivia.brarivia.R
import app.databinding.LoginFragmentBinding

class FacebookSignInButton(loginFragmentBinding: LoginFragmentBinding, singIn: () -> Unit) {

  init {
    loginFragmentBinding.signInWithFacebook.text = loginFragmentBinding.root.context.getString(R.string.login_sign_in_with_provider, "Facebook")
    loginFragmentBinding.signInWithFacebook.setOnClickListener {
      onClickSignIn(singIn, it)
    }
  }

  private fun onClickSignIn(singIn: () -> Unit, view: View) {
    singIn.invoke()
  }

}
