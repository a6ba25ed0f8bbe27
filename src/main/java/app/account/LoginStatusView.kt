/*
 * Drives the login area: it finds the sign-in and sign-out groups, the progress bar and the text
 * fields once, then switches between them as RegistrationState values arrive through applyState.
 * Loading shows the progress bar and hides both groups. Error and Success both end in updateUser,
 * which hides the progress bar, picks a group, and passes the user to the AvatarView through
 * AvatarInfoMapper. The init block calls updateUser(null), so the view starts in the null-user
 * layout before any state arrives.
 */
package app.account

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.model.user.User
import com.brarivia.brarivia.login.viewmodel.RegistrationState
import app.avatar.AvatarInfoMapper
import app.extensions.setGone as hide
import app.extensions.setGone as hideView
import app.extensions.setOnSingleClickListener
import app.extensions.animateShow as show

class LoginStatusView(
  private val view: View,
  private val profilePictureComponent: AvatarView,
  private val doSignIn: () -> Unit,
  private val doSignOut: () -> Unit,
) {

  private val signInGroup: Group = view.findViewById(R.id.signInGroup)
  private val signOutGroup: Group = view.findViewById(R.id.signOutGroup)
  /**
   * Accessed only through safe calls below, so a layout without this id simply skips progress
   * handling.
   */
  private val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
  private val emailTextView: TextView = view.findViewById(R.id.loginEmailTextView)
  private val userNameTextView: TextView = view.findViewById(R.id.loginUserNameTextView)

  init {
    view.findViewById<View>(R.id.signInButton).setOnSingleClickListener { doSignIn() }
    view.findViewById<View>(R.id.signOutButton).setOnSingleClickListener { doSignOut() }
    view.findViewById<View>(R.id.userPhotoImageView).clipToOutline = true
    updateUser(null)
  }

  private fun hideProgress() {
    progressBar?.hide()
  }

  fun updateUser(user: User?) {
    hideProgress()
    // Null users and users whose isIAMUser is false share this branch; only IAM users get their
    // email and name written, so otherwise the previous text stays in place.
    if (user == null || user.isIAMUser.not()) {
      signInGroup.hide()
      signOutGroup.show()
    } else {
      signInGroup.show()
      signOutGroup.hide()
      emailTextView.text = user.email
      userNameTextView.text = user.name
    }

    profilePictureComponent.bindAvatar(AvatarInfoMapper.map(user))
  }

  fun applyState(userViewState: RegistrationState) {
    when (userViewState) {
      RegistrationState.Loading -> {
        resetState()
      }
      is RegistrationState.Error -> {
        updateUser(null)
      }
      is RegistrationState.Success -> {
        updateUser(userViewState.user)
      }
    }
  }

  fun resetState() {
    progressBar?.show()
    // Each group is hidden only when it is currently visible, so an already hidden group is not
    // hidden again.
    if (signOutGroup.isVisible) signOutGroup.hideView()
    if (signInGroup.isVisible) signInGroup.hideView()
  }

}
