/*
 * Says whether to show the survey: always when sessionOverride is set, else after more than two
 * sessions if not yet shown.
 */
package nps.ui

import android.content.Context
import app.storage.AppPrefs

class NpsEligibility(private val context: Context) {
    private var sessionOverride: Boolean = false

    fun shouldShowNps(): Boolean {
        return sessionOverride || AppPrefs.getSessions(context) > 2 && !AppPrefs.wasNpsShown(context)
    }
}
