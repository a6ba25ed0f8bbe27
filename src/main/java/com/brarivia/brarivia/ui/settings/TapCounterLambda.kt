/*
 * Counts rapid taps and fires an unlock callback, keeping both counters in caller-owned Compose
 * state so they outlive this object.
 */
package com.brarivia.brarivia.ui.settings

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class TapCounterLambda(
    private val lastTapTime: MutableState<Long>,
    private val tapCount: MutableState<Int>,
    private val onUnlock: () -> Unit,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = countTap()

    // Eight taps within four seconds of the first one trigger onUnlock.
    private fun countTap() {
        val currentTime = System.currentTimeMillis()
        // lastTapTime holds the window's first tap, and 0 means there is none: taps at 1000 and
        // 5000 ms share a window, but 5001 restarts the count at 1.
        if (lastTapTime.value == 0L || currentTime - lastTapTime.value > 4000L) {
            lastTapTime.value = currentTime
            tapCount.value = 1
        } else {
            tapCount.value += 1
        }

        if (tapCount.value == 8) {
            // Both counters are reset before onUnlock, so the ninth tap starts a fresh window.
            lastTapTime.value = 0L
            tapCount.value = 0
            onUnlock()
        }
    }
}
