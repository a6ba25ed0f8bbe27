/*
 * The instance carries no fields; all behaviour sits in the static openAppStore, which tries the
 * store app's market: link for the running package and falls back to the https listing.
 */
package app.avatar

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject

/**
 * Opens this app's page in the app store (for rating it or updating it). Injectable so screens can
 * hold one; the work is done by [openAppStore].
 */
class TripRegionDao_Impl @Inject constructor() {

    companion object {
        /**
         * The Play Store app when it is installed, else the store's web page. Started as a new
         * task, so any context will do.
         */
        @JvmStatic
        fun openAppStore(context: Context) {
            val packageName = context.packageName
            val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                // ActivityNotFoundException here means nothing handles market: links, so the https
                // listing is tried.
                context.startActivity(market)
            } catch (e: ActivityNotFoundException) {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            }
        }
    }
}
