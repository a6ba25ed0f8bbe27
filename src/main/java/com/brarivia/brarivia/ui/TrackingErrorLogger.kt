/*
 * Throwable handler that writes one fixed debug log line and drops the throwable's details.
 */
package com.brarivia.brarivia.ui

import android.util.Log

internal object TrackingErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Log.d(BottomBarActivity.TAG, "Error tracking cross journey")
    }
}
