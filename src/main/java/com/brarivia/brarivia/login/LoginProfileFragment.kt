/*
 * Shows the current user's sign-in status on a profile screen and offers sign-in and sign-out.
 * LoginStatusView draws the user and calls back into signIn or signOut. updateUserProfile redraws
 * it from userConfig.user after an EventHub notification, on activity creation, when the fragment
 * becomes visible and when refreshProfile is called. The order of calls matters: onCreate builds
 * the Google client and onCreateView creates the view, and both must run before onActivityCreated
 * uses them.
 */
package com.brarivia.brarivia.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.account.AvatarView
import app.account.LoginStatusView
import app.databinding.UserProfileBinding
import login.LoginAction as AuthEvent
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.HoliApplication
import com.brarivia.brarivia.login.viewmodel.LoginViewModel
import com.brarivia.brarivia.ui.BottomBarActivity

class LoginProfileFragment : LoginProfileFragmentHiltBase() {

  /**
   * If this stays null, the logout action in the dialog does nothing, because the whole listener
   * chain is skipped.
   */
  private var signInClient: GoogleSignInClient? = null
  /**
   * Assigned in onCreateView, so any update before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var userProfileComponent: LoginStatusView
  private lateinit var binding: UserProfileBinding

  private val viewModel: LoginViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    signInClient = LoginViewModel.buildSignInClient(requireActivity())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = UserProfileBinding.inflate(inflater, container, false)
    userProfileComponent = LoginStatusView(
      view = binding.root,
      profilePictureComponent = AvatarView(binding.userPictureBinding.root),
      doSignIn = this::signIn,
      doSignOut = this::signOut
    )
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Tying the observer to viewLifecycleOwner stops the updates once the view is destroyed.
    EventHub.observe(0, viewLifecycleOwner) {
      updateUserProfile()
    }
    // Draws the current user at once instead of waiting for the first event.
    updateUserProfile()
  }

  private fun updateUserProfile() {
    userProfileComponent.updateUser(userConfig.user)
  }

  fun refreshProfile() {
    updateUserProfile()
  }

  private fun clearAppUser() {
    HoliApplication.getInstance().setUser(null)
  }

  /**
   * The host must be a BottomBarActivity, because any other host type throws on the cast, while a
   * detached fragment does nothing.
   */
  private fun signIn() {
    (activity as BottomBarActivity?)?.openLogin("profile")
  }

  /**
   * A logout event with a null result is tracked first, and the dialog outcome later tracks
   * success, failure or cancel.
   */
  private fun signOut() {
    AnalyticsTracker.trackLogout("profile", null)

    LogoutDialogs.createLogoutDialog(
      requireContext(),
      logout = {
        signInClient?.signOut()?.addOnCompleteListener(requireActivity()) {
          // Local state is cleared only after the Google sign-out completes. The last step then
          // redraws from userConfig.
          clearAppUser()
          userProfileComponent.updateUser(null)
          viewModel.updateContact()
          viewModel.loadUserData(signAction = AuthEvent.SignOut)
          (activity as BottomBarActivity?)?.showLogoutSuccess()
          AnalyticsTracker.trackLogout("profile", "success")
          updateUserProfile()
        }?.addOnFailureListener {
          // On failure, the local user and the view are left as they were.
          AnalyticsTracker.trackLogout("profile", "failure")
        }
      },
      cancel = {
        AnalyticsTracker.trackLogout("profile", "cancel")
      }
    )
  }

  override fun getScreenName(): String? = null

  override fun trackVisibility(isVisible: Boolean) {
    super.trackVisibility(isVisible)
    // Redraws whenever the fragment is shown, so sign-in changes made while it was hidden still
    // appear.
    if (isVisible) {
      updateUserProfile()
    }
  }
}
