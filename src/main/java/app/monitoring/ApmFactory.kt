/*
 * Each createApm call returns a new DefaultApm sharing the given environment.
 */
package app.monitoring

import monitoring.model.DeviceEnvironment

class ApmFactory(private val environment: DeviceEnvironment) {

    fun createApm(): Apm =
        DefaultApm(environment)
}
