/*
 * Distinguishes two sources of review errors: internal and network.
 */
package app.review

enum class ReviewErrorSource {
    INTERNAL,
    NETWORK
}
