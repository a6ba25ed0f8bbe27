/*
 * Messages are told apart only by their data keys. For an Airship message, just a debug line with
 * the message id is written, and other messages pass through with no effect here.
 */
package push

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.RemoteMessage

/**
 * Sees every Firebase message and token before the messaging service handles the app's own
 * events (name/data payloads). Messages sent through Airship carry their fields under keys
 * starting with "com.urbanairship."; the Airship in this build is a stand-in without push
 * delivery, so those are only recognised and logged here, and new tokens are not registered
 * with it.
 */
object PushMessageHelper {

    private const val TAG = "PushMessageHelper"
    /**
     * This is matched as a key prefix, so a single such key marks the whole message.
     */
    private const val AIRSHIP_KEY_PREFIX = "com.urbanairship."

    /** True when the message was sent through Airship rather than as an app event. */
    @JvmStatic
    fun isAirshipMessage(message: RemoteMessage): Boolean =
        message.data.keys.any { it.startsWith(AIRSHIP_KEY_PREFIX) }

    @JvmStatic
    fun handleMessage(context: Context, message: RemoteMessage) {
        if (isAirshipMessage(message)) {
            Log.d(TAG, "Airship push ${message.messageId} received; Airship push delivery is not part of this build")
        }
    }

    @JvmStatic
    fun handleNewToken(context: Context, token: String) {
        // Only the package name is logged, never the token value itself.
        Log.d(TAG, "New push token for ${context.packageName}; not registered with Airship in this build")
    }
}
