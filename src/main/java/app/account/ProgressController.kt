/*
 * Toggles the login screen's loading indicator and shows long toast messages, each of which also
 * ends the loading state.
 */
package app.account

import android.widget.Toast
import app.databinding.LoginFragmentBinding

class ProgressController(private val binding: LoginFragmentBinding) {

  fun setLoading(loading: Boolean) {
    if (loading) {
      binding.loadingProgressBar.show()
    } else {
      binding.loadingProgressBar.hide()
    }
  }

  fun showMessage(message: String) {
    Toast.makeText(binding.root.context, message, Toast.LENGTH_LONG).show()
    setLoading(false)
  }

}
