/*
 * Hosts the onboarding flow in Compose with the action bar hidden. When Onboarding reports it is
 * finished, the activity opens the bottom-bar screen, then the login screen tagged with the
 * "onboarding" source, and closes itself. The companion builds both intents.
 */
package com.brarivia.brarivia.ui.onboarding

import android.app.ActionBar
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.theme.AppTheme
import com.brarivia.brarivia.login.LoginActivity
import com.brarivia.brarivia.ui.InstalledBottomBarActivity

class OnboardingActivity : BaseOnboardingActivity() {

    override fun getScreenName() = "onboarding"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                // The login screen is started second, so under default launch modes it opens above
                // the bottom-bar screen. finish() then takes onboarding out of the back stack.
                Onboarding(
                    onFinish = {
                        startActivity(OnboardingNavigator.createBottomBarIntent(this))
                        startActivity(
                            OnboardingNavigator
                                .createLoginIntent(this, "onboarding")
                        )
                        finish()
                    }
                )
            }
        }

        hideActionBar()
    }

    /**
     * Uses the framework action bar, which can be null; hide() is then skipped.
     */
    private fun hideActionBar() {
        val actionBar: ActionBar? = actionBar
        actionBar?.hide()
    }

    companion object OnboardingNavigator {
        /**
         * The source string travels to LoginActivity as the "tracking_source" extra.
         */
        fun createLoginIntent(activity: Activity, trackingSource: String): Intent =
            Intent(activity, LoginActivity::class.java)
                .putExtra("tracking_source", trackingSource)

        fun createBottomBarIntent(activity: Activity): Intent =
            Intent(activity, InstalledBottomBarActivity::class.java)
    }
}
