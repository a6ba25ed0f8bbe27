/*
 * Routes app-open, error and generic monitoring events to one shared monitor chosen at startup.
 * init installs a monitor that ignores every event when the DISABLE_APM flag is enabled, and
 * otherwise builds one from the device environment through the factory. The on* methods forward
 * each event to whichever monitor is set. Calls made before init find monitor null, so their
 * events are dropped silently.
 */
package app.monitoring3

import config.FeatureConfig
import config.FeatureFlag
import app.monitoring.Apm as ApmMonitor
import app.monitoring.ApmFactory as ApmMonitorFactory
import monitoring.model.AppOpenEvent
import monitoring.model.DeviceEnvironment
import monitoring.model.ErrorEvent
import monitoring.model.MonitoringEvent

object Monitoring {
    @JvmStatic
    var monitor: ApmMonitor? = null
        /**
         * Only init assigns the monitor; calling init again replaces the previous one.
         */
        private set

    @JvmStatic
    fun init(environment: DeviceEnvironment, featureConfig: FeatureConfig) {
        monitor = if (featureConfig.isEnabled(FeatureFlag.DISABLE_APM)) {
            NoOpMonitor()
        } else {
            ApmMonitorFactory(environment).createApm()
        }
    }

    @JvmStatic
    fun onAppOpen(appOpenEvent: AppOpenEvent) {
        monitor?.logAppOpen(appOpenEvent)
    }

    @JvmStatic
    fun onError(errorEvent: ErrorEvent) {
        monitor?.logError(errorEvent)
    }

    @JvmStatic
    fun onMonitoring(monitoringEvent: MonitoringEvent) {
        monitor?.logMonitoringEvent(monitoringEvent)
    }

    class NoOpMonitor : ApmMonitor {
        override fun logError(errorEvent: ErrorEvent) {
            // no-op.
        }

        override fun logAppOpen(appOpenEvent: AppOpenEvent) {
            // no-op.
        }

        override fun logMonitoringEvent(monitoringEvent: MonitoringEvent) {
            // no-op.
        }
    }
}
