/*
 * Runs on every request of the OkHttp client it is added to and passes the request on, adding at
 * most one header.
 */
package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks for JSON, the format the Moshi converter reads, unless the request already names a type.
 */
class DefaultInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // An Accept header the caller has already set is kept exactly as it is.
        if (request.header("Accept") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Accept", "application/json").build())
    }
}
