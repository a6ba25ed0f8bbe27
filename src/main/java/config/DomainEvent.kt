package config

/**
 * Sent to DomainManager listeners when another website is chosen.
 */
data class DomainEvent(val domain: CalendarSelection)
