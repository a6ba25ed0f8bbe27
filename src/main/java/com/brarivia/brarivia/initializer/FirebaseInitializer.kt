/*
 * Requests the Firebase Cloud Messaging registration token at startup. When the request succeeds,
 * the token is stored on the user config, a trips device sync is triggered, and the token is
 * handed to Adjust. The request completes asynchronously, so the callback runs later. A failed
 * request is only logged.
 */
package com.brarivia.brarivia.initializer

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.adjust.sdk.Adjust
import com.google.firebase.messaging.FirebaseMessaging
import config.UserConfig
import javax.inject.Inject
import app.trips3.UserSync
import com.google.android.gms.tasks.Task

class FirebaseInitializer : Initializer<Unit> {

    @Inject
    lateinit var userConfig: UserConfig

    @Inject
    lateinit var tripsUserSync: UserSync

    override fun create(context: Context) {
        context.initFirebase()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            DependencyGraphInitializer::class.java,
        )
    }

    private fun Context.initFirebase() {
        InitializerEntryPoint.getEntryPoint(this).injectFirebase(this@FirebaseInitializer)

        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            onTokenFetched(this, task)
        }
    }

    private fun onTokenFetched(context: Context, task: Task<*>) {
        if (!task.isSuccessful) {
            Log.e(javaClass.simpleName, "Fetching FCM registration token failed", task.exception)
            return
        }
        // The cast expects a successful result to be a non-null String; because task is typed
        // Task<*>, this is checked only at runtime.
        val token = task.result as String

        registerPushToken(token)

        Adjust.setPushToken(token, context)
    }

    private fun registerPushToken(token: String) {
        userConfig.updatePushToken(token)
        tripsUserSync.syncDevice()
    }
}
