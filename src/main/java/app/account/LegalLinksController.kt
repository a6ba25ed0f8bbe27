/*
 * Wires the privacy and terms buttons so that each opens a page under the current domain in
 * whichever app handles ACTION_VIEW.
 */
package app.account

import android.content.Intent
import android.net.Uri
import android.view.View
import app.databinding.PrivacyTosBinding
import app.storage.AppPrefs

class LegalLinksController(view: PrivacyTosBinding) {

  init {
    view.privacyButton.setOnClickListener {
      openPrivacy(it)
    }
    view.tosButton.setOnClickListener {
      openTerms(it)
    }
  }

  private fun openPrivacy(view: View) {
    // The hostname is read from AppPrefs on each click, so a domain change applies to the next
    // tap; the base URI gains one trailing path segment.
    val uri = Uri.parse(AppPrefs.getDomain().hostname)
      .buildUpon()
      .appendPath("privacy")
      .build()
    view.context.startActivity(
      Intent(Intent.ACTION_VIEW, uri)
    )
  }

  private fun openTerms(view: View) {
    val uri = Uri.parse(AppPrefs.getDomain().hostname)
      .buildUpon()
      .appendPath("gtc")
      .build()
    view.context.startActivity(
      Intent(Intent.ACTION_VIEW, uri)
    )
  }

}
