/*
 * Reads the wall clock, which can jump when the device time is changed.
 */
package time

/**
 * Device clock as sent with analytics events, in epoch milliseconds.
 */
object ClientTime {
    fun now(): Long = System.currentTimeMillis()
}
