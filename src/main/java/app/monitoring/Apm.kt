package app.monitoring

import apm.AppOpenEvent
import apm.ErrorLog
import apm.MonitoringEvent

/**
 * Receives monitoring events to be reported.
 */
interface Apm {

    fun logError(errorEvent: ErrorLog)

    fun logAppOpen(appOpenEvent: AppOpenEvent)

    fun logMonitoringEvent(monitoringEvent: MonitoringEvent)
}
