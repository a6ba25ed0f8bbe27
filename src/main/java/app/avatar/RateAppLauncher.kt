/*
 * Builds a market: link for the running package and, when no activity handles it, opens the web
 * listing for the same package id.
 */
package app.avatar

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the app's page in the Play Store app, or on the Play Store website where that app is
 * missing, so the user can rate it.
 */
object RateAppLauncher {
    fun launch(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-activity context such as the
        // application.
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(store)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
