/*
 * Supplies AppAuth with HTTP connections that share fixed connect and read timeouts and never
 * follow redirects. A single instance is shared through getInstance.
 */
package auth

import android.net.Uri
import net.openid.appauth.connectivity.ConnectionBuilder
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Opens HTTP connections with fixed timeouts and without following redirects.
 */
class TimeoutConnectionBuilder private constructor() : ConnectionBuilder {

    companion object {
        private val instance = TimeoutConnectionBuilder()

        fun getInstance(): TimeoutConnectionBuilder {
            return instance
        }

        /**
         * 15 seconds is 15000 ms to connect; the read timeout is 10000 ms.
         */
        private val CONNECT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15).toInt()
        private val READ_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10).toInt()
    }

    override fun openConnection(uri: Uri): HttpURLConnection {
        val conn = URL(uri.toString()).openConnection() as HttpURLConnection
        conn.connectTimeout = CONNECT_TIMEOUT_MS
        conn.readTimeout = READ_TIMEOUT_MS
        // Redirect responses go back to AppAuth unchanged.
        conn.instanceFollowRedirects = false
        return conn
    }
}
