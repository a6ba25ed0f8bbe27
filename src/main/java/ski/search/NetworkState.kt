/*
 * Pairs a load status with an optional message. The private constructor forces callers through the
 * factory functions, which hand out shared instances for every status except FAILED, the only one
 * carrying a message.
 */
package ski.search

data class NetworkState private constructor(
    val status: LoadStatus,
    val msg: String? = null
) {
    companion object {
        private val successState = NetworkState(LoadStatus.SUCCESS)
        private val runningState = NetworkState(LoadStatus.RUNNING)
        private val preloadingState = NetworkState(LoadStatus.PRELOADING)
        private val emptyState = NetworkState(LoadStatus.EMPTY)

        fun failed(msg: String?) = NetworkState(LoadStatus.FAILED, msg)
        fun success() = successState
        fun running() = runningState
        fun empty() = emptyState
        fun preloading() = preloadingState
    }
}
