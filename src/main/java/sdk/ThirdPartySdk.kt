/*
 * Its init is a static no-op that callers can keep invoking without effect.
 */
package sdk

import android.content.Context

/**
 * Start-up hook for third-party SDKs that need an explicit init; the SDKs the app uses here
 * (Adjust, Firebase, Airship) are started elsewhere, so it has nothing left to start.
 */
object ThirdPartySdk {

    @JvmStatic
    fun init(context: Context) = Unit
}
