/*
 * Enum of three launch modes carrying no extra data.
 */
package app.utils

enum class LaunchMode {
    TRIP,
    BOOKING,
    DEEPLINK
}
