/*
 * Increments the searches count in AppPrefs, taking the Context from HoliApplication so callers,
 * Java ones included, need none.
 */
package com.brarivia.brarivia

import app.storage.AppPrefs

/**
 * Counts the searches the user starts; the count decides when the app rating prompt may show.
 */
object SearchTracker {

    @JvmStatic
    fun onSearchStarted() {
        AppPrefs.incrementSearchesCount(HoliApplication.getInstance())
    }
}
