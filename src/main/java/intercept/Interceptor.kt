package intercept

import coil.request.ImageResult
import coil.request.Options
import coil.request.ImageRequest

/**
 * Intercepts a request and produces its result.
 */
interface Interceptor {

    /**
     * Executes the request held by [chain].
     */
    suspend fun intercept(chain: Chain): ImageResult

    /** The request that interceptors are operating on. */
    interface Chain {

        /**
         * The request being executed by the current interceptor.
         */
        val request: ImageRequest
        /**
         * Options that accompany the request through the chain.
         */
        val options: Options

    }
}
