/*
 * Distinguishes having no error from network failures and internal failures.
 */
package trip.content

enum class ErrorKind {
    NONE,
    NETWORK,
    INTERNAL
}
