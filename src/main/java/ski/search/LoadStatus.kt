/*
 * Lists the states a load can report, including an empty result.
 */
package ski.search

enum class LoadStatus {
    PRELOADING,
    RUNNING,
    SUCCESS,
    FAILED,
    EMPTY
}
