/*
 * Sends monitoring events to a MonitoringApi resolved through Koin, turning each domain event into
 * a DTO tagged with the device environment. Every log method returns at once and does the
 * conversion and sending in a coroutine launched on the main dispatcher. Any Exception thrown
 * while converting or sending is caught and written to Logger, so callers never see those
 * failures.
 */
package app.monitoring

import app.monitoring2.AppOpenEventDto
import datasource.ErrorEventDto
import app.monitoring2.MonitoringApi
import app.monitoring2.MonitoringEventDto
import monitoring.model.AppOpenEvent
import monitoring.model.DeviceEnvironment
import monitoring.model.ErrorEvent as ErrorLog
import monitoring.model.MonitoringEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DefaultApm(private val environment: DeviceEnvironment) : Apm, KoinComponent {

    /**
     * Resolved lazily, so Koin is asked for the MonitoringApi on the first send rather than when
     * the object is built.
     */
    private val eventSenderLazy: Lazy<MonitoringApi> = inject()

    private val eventSender
        get() = eventSenderLazy.value

    private val scope = CoroutineScope(Dispatchers.Main)

    override fun logError(errorEvent: ErrorLog) {
        scope.launch {
            try {
                // The API takes a list, so each call sends a batch of exactly one event.
                eventSender.sendErrorEvents(listOf(ErrorEventDto.fromEvent(errorEvent, environment)))
            } catch (ex: Exception) {
                Logger.error("Error logging event: ${ex.message}", ex)
            }
        }
    }

    override fun logAppOpen(appOpenEvent: AppOpenEvent) {
        scope.launch {
            try {
                eventSender.appOpenEvents(listOf(AppOpenEventDto.fromEvent(appOpenEvent, environment)))
            } catch (ex: Exception) {
                Logger.error("Error logging event: ${ex.message}", ex)
            }
        }
    }

    override fun logMonitoringEvent(monitoringEvent: MonitoringEvent) {
        scope.launch {
            try {
                eventSender.sendMonitoringEvents(listOf(MonitoringEventDto.fromEvent(monitoringEvent, environment)))
            } catch (ex: Exception) {
                Logger.error("Error logging event: ${ex.message}", ex)
            }
        }
    }
}
