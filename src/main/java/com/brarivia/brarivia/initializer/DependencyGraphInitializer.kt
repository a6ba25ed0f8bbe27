/*
 * Roots the startup order with no dependencies. Creating it only looks up the Hilt entry point
 * from the application context and discards the result.
 */
package com.brarivia.brarivia.initializer

import android.content.Context
import androidx.startup.Initializer

class DependencyGraphInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        context.initDependencyGraph()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    private fun Context.initDependencyGraph() {
        InitializerEntryPoint.getEntryPoint(this)
    }
}
