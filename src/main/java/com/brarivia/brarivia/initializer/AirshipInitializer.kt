/*
 * Lets the Airship SDK take off automatically at startup, ordered after the dependency graph
 * initializer. Nothing is injected here.
 */
package com.brarivia.brarivia.initializer

import android.content.Context
import androidx.startup.Initializer
import com.urbanairship.Autopilot

class AirshipInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        context.initAirship()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            DependencyGraphInitializer::class.java,
        )
    }

    private fun Context.initAirship() {
        Autopilot.automaticTakeOff(this@initAirship)
    }
}
