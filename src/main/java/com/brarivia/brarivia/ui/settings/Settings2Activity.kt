/*
 * Shows the settings screens as a Compose navigation graph inside AppTheme, and gives
 * SettingsNavigation four actions: close, restart the app, clear the user after account deletion,
 * and open the developer console.
 */
package com.brarivia.brarivia.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.brarivia.brarivia.HoliApplication
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.profile.debugger.DeveloperConsoleActivity
import app.theme.AppTheme

class Settings2Activity : Settings2BaseActivity() {

    companion object {

        /**
         * Starts this activity from any Context without extras.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, Settings2Activity::class.java))
        }
    }

    override fun getScreenName() = "settings"

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(
            savedInstanceState,
        )

        setContent {
            AppTheme {
                // Remembered so one controller keeps its back stack across recompositions.
                val navController = rememberNavController()

                // The four lambdas are passed by position, so their order must match
                // SettingsNavigation's parameters, or each action would fire for the wrong event.
                SettingsNavigation(
                    navController,
                    Modifier.fillMaxSize(),
                    {
                        finish()
                    },
                    {
                        HoliApplication.getInstance().restartApp()
                    },
                    {
                        // The user is cleared before finish(), so the activity closes only after
                        // the app no longer holds that user.
                        HoliApplication.getInstance().setUser(null)
                        Toast.makeText(this, getString(R.string.delete_account_success), Toast.LENGTH_SHORT).show()
                        finish()
                    },
                    {
                        DeveloperConsoleActivity.start(this)
                    },
                )
            }
        }
    }
}
