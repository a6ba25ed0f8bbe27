/*
 * Declares where monitoring goes: error, app-open and general events, one domain event per call.
 */
package app.monitoring

import monitoring.model.AppOpenEvent
import monitoring.model.ErrorEvent as ErrorLog
import monitoring.model.MonitoringEvent

interface Apm {

    fun logError(errorEvent: ErrorLog)

    fun logAppOpen(appOpenEvent: AppOpenEvent)

    fun logMonitoringEvent(monitoringEvent: MonitoringEvent)
}
