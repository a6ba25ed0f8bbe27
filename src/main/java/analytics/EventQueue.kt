/*
 * Collects events in arrival order and passes the whole batch to onFlush once their summed
 * priority weights reach Priority.Immediate.weight, then starts counting again from zero.
 */
package analytics

import analytics.datasource.AnalyticsEventDto
import core.Priority
import kotlin.properties.Delegates

internal class EventQueue(
    private val onFlush: (List<AnalyticsEventDto>) -> Unit,
) {
    private val pendingEvents = ArrayDeque<AnalyticsEventDto>()

    // Flushes all pending events once the accumulated priority reaches the immediate threshold.
    private var prioritySum: Int by Delegates.observable(0) { _, _, newValue ->
        if (newValue >= Priority.Immediate.weight) {
            // The deque is copied before clearing, so onFlush gets its own list while the deque is
            // reused.
            val log = pendingEvents.toList()
            pendingEvents.clear()
            onFlush(log)
            prioritySum = 0
        }
    }

    fun enqueue(event: AnalyticsEventDto, priority: Priority) {
        pendingEvents.add(event)
        prioritySum += priority.weight
    }
}
