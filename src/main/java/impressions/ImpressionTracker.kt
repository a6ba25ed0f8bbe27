/*
 * Adds up on-screen time in visibleMillis, as elapsed-realtime differences between register and
 * dispose calls.
 */
package impressions

import android.app.Activity
import android.os.SystemClock
import java.lang.ref.WeakReference

/**
 * Follows how long a screen is on display: register when it comes to the front, dispose when it
 * leaves. The screen is only weakly held, so a tracker outliving it does not leak it.
 */
class ImpressionTracker {

    private var screen: WeakReference<Activity>? = null
    private var startedAt = 0L

    /** Total time the screen has been shown, summed over every register/dispose pair. */
    var visibleMillis = 0L
        private set

    /**
     * This is also false once the screen has been garbage-collected, so a later register then
     * starts a new interval.
     */
    val isRegistered: Boolean get() = screen?.get() != null

    fun register(activity: Activity) {
        // A second register without dispose keeps the first start time.
        if (isRegistered) return
        screen = WeakReference(activity)
        startedAt = SystemClock.elapsedRealtime()
    }

    fun dispose() {
        // A dispose with no screen set adds nothing. For example, a register at 1000 ms and a
        // dispose at 4000 ms add 3000.
        if (screen == null) return
        visibleMillis += SystemClock.elapsedRealtime() - startedAt
        screen = null
    }
}
