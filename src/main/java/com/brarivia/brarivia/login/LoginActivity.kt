/*
 * Runs the login flow in one container view by swapping fragments in and out. On first creation it
 * picks the start screen: the reset-password screen when the launching intent carries a reset
 * token, otherwise one of two login screens chosen by a feature flag. The show methods push
 * further screens onto the back stack, while openConfirmation clears it first. The companion
 * factories write the same extra keys that the private getters read back, and each screen receives
 * the tracking source from those extras.
 */
package com.brarivia.brarivia.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.brarivia.brarivia.R
import config.FeatureConfig
import config.FeatureFlag
import config.UserConfig
import javax.inject.Inject
import login.ui.ConfirmationFragment
import login.ui.LoginFragment3 as EmailLoginFragment
import com.brarivia.brarivia.login.ui.LoginFragmentV2 as KeycloakLoginFragment
import login.ui.LoginFragment
import login.ui.RecoverPasswordFragment
import login.ui.RegistrationFragment
import login.ui.ResetPasswordFragment

class LoginActivity : LoginActivityBase() {
  @Inject lateinit var userConfig: UserConfig
  @Inject lateinit var featureConfig: FeatureConfig

  companion object {
    /**
     * The tracking source is passed on to every screen this activity opens, not only to the first
     * one.
     */
    fun createIntent(activity: Activity, trackingSource: String): Intent {
      return Intent(activity, LoginActivity::class.java)
        .putExtra("tracking_source", trackingSource)
    }

    /**
     * A non-null token makes onCreate open the reset-password screen instead of any login screen.
     */
    fun createResetPasswordIntent(activity: Activity, resetPasswordToken: String): Intent {
      return Intent(activity, LoginActivity::class.java)
        .putExtra("reset_password_token", resetPasswordToken)
    }
  }

  override fun getScreenName(): String? {
    return null
  }

  override fun trackScreenView() {
  }

  /**
   * Returns null when the intent has no extras or lacks this key.
   */
  private fun getResetPasswordToken(): String? {
    return intent.extras?.getString("reset_password_token")
  }

  private fun getTrackingSource(): String? {
    return intent.extras?.getString("tracking_source")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.login_activity)

    // After recreation the fragment manager restores the earlier screens itself, and replacing
    // here would swap the restored screen for a fresh one.
    if (savedInstanceState == null) {
      val resetToken = getResetPasswordToken()
      if (resetToken != null) {
        // commitNow puts the fragment in place before onCreate returns. Neither start transaction
        // is added to the back stack, so Back from the start screen leaves the activity.
        supportFragmentManager.beginTransaction()
          .setReorderingAllowed(true)
          .replace(R.id.container, ResetPasswordFragment.newInstance(resetToken))
          .setReorderingAllowed(true)
          .commitNow()
      } else {
        // With IAM_WITH_KEYCLOAK enabled the Keycloak fragment is shown. Otherwise the older login
        // fragment is shown, and both get the same tracking source.
        supportFragmentManager.beginTransaction()
          .replace(
            R.id.container, if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
              KeycloakLoginFragment.newInstance(getTrackingSource())
            } else {
              LoginFragment.createWithTrackingSource(getTrackingSource())
            }
          )
          .setReorderingAllowed(true)
          .commitNow()
      }
    }
  }

  fun openConfirmation(email: String?, mode: ConfirmationFragment.Mode) {
    // A null name with INCLUSIVE pops every back stack entry, so Back from the confirmation screen
    // cannot return to the forms that led there.
    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    supportFragmentManager.beginTransaction()
      .replace(R.id.container, ConfirmationFragment.newInstance(email, mode))
      .setReorderingAllowed(true)
      .commit()
  }

  /**
   * Adding to the back stack lets Back return to the screen that called this.
   */
  fun showEmailLogin() {
    supportFragmentManager.beginTransaction()
      .replace(R.id.container, EmailLoginFragment.newInstance(getTrackingSource()))
      .addToBackStack(null)
      .setReorderingAllowed(true)
      .commit()
  }

  fun showRecoverPassword() {
    supportFragmentManager.beginTransaction()
      .replace(R.id.container, RecoverPasswordFragment.newInstance(getTrackingSource()))
      .addToBackStack(null)
      .setReorderingAllowed(true)
      .commit()
  }

  fun showRegistration() {
    supportFragmentManager.beginTransaction()
      .replace(R.id.container, RegistrationFragment.newInstance(getTrackingSource()))
      .addToBackStack(null)
      .setReorderingAllowed(true)
      .commit()
  }

  /**
   * The empty Intent with RESULT_OK tells a caller that started this activity for a result that
   * login succeeded.
   */
  fun finishWithSuccess() {
    setResult(RESULT_OK, Intent())
    finish()
  }
}
