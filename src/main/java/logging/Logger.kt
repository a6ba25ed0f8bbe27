/*
 * The companion's log and error write at Android's debug and error levels under the fixed tag
 * Logger, whatever an instance's tag or prefix is. A null throwable logs just the message.
 */
package logging

import android.util.Log

/**
 * Writes to the Android log; instances carry a tag and a prefix for their own messages.
 */
class Logger(val tag: String, val prefix: String) {

    companion object {
        private const val TAG = "Logger"

        @JvmStatic
        fun log(message: String, throwable: Throwable? = null) {
            Log.d(TAG, message, throwable)
        }

        @JvmStatic
        fun error(message: String, throwable: Throwable? = null) {
            Log.e(TAG, message, throwable)
        }
    }
}
