/*
 * Holds the state of one Custom Tabs binding. bind sets connection and boundContext when binding
 * succeeds, the service callback later sets client and session, and unbind clears all four.
 * openUrl builds on the session when there is one, so the warmed-up browser serves it; otherwise
 * it uses a plain builder. Apart from that, opening a link works the same whether or not anything
 * is bound.
 */
package customtabs

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

/**
 * Keeps a connection to the Custom Tabs service of the user's browser while a screen is shown
 * (bind in onResume/onStart, unbind in onPause/onStop) and opens links in a custom tab. Without a
 * bound service the link still opens in a custom tab; where no browser can show one, the fallback
 * runs, or else the link goes to any app that can view it.
 */
class CustomTabsDealer {

    /** Called instead of the custom tab when no browser can open one. */
    fun interface Fallback {
        fun openUri(context: Context, uri: Uri)
    }

    private var client: CustomTabsClient? = null
    private var session: CustomTabsSession? = null
    private var connection: CustomTabsServiceConnection? = null
    private var boundContext: Context? = null

    fun bind(context: Context) {
        // A second bind while a connection exists does nothing, so unbind has to run before
        // binding again with another context.
        if (client != null || connection != null) return
        // null when no installed browser offers custom tabs; nothing is bound then.
        val packageName = CustomTabsClient.getPackageName(context, null) ?: return
        val serviceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                this@CustomTabsDealer.client = client
                // Warmup prepares the browser process before any link is opened.
                client.warmup(0L)
                // With no callback given; if the session comes back null, openUrl uses a plain
                // builder.
                session = client.newSession(null)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                // connection and boundContext stay set after a disconnect, so bind keeps returning
                // early until unbind runs.
                client = null
                session = null
            }
        }
        // The fields are kept only when binding succeeds, so a failed bind can be retried.
        if (CustomTabsClient.bindCustomTabsService(context, packageName, serviceConnection)) {
            connection = serviceConnection
            boundContext = context
        }
    }

    fun unbind() {
        val serviceConnection = connection ?: return
        try {
            // Unbinds with the context used for binding, not with whatever context the caller
            // holds.
            boundContext?.unbindService(serviceConnection)
        } catch (ignored: IllegalArgumentException) {
            // the service was not bound any more
        }
        connection = null
        boundContext = null
        client = null
        session = null
    }

    fun openUrl(context: Context, uri: Uri, fallback: Fallback?) {
        val customTabsIntent = (session?.let { CustomTabsIntent.Builder(it) } ?: CustomTabsIntent.Builder())
            .setShowTitle(true)
            .build()
        // Checked again when opening, since the browser may have changed or been removed since
        // bind.
        if (CustomTabsClient.getPackageName(context, null) != null) {
            try {
                customTabsIntent.launchUrl(context, uri)
                return
            } catch (ignored: ActivityNotFoundException) {
            }
        }
        if (fallback != null) {
            fallback.openUri(context, uri)
        } else {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri).apply {
                    // Starting an activity from a non-activity context needs NEW_TASK.
                    if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }
}
