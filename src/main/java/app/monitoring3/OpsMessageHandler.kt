/*
 * Accepts an ops message and discards it, so handle has no effect.
 */
package app.monitoring3

import com.brarivia.brarivia.model.OpsMessage

object OpsMessageHandler {

    @JvmStatic
    fun handle(message: OpsMessage) {
        // no-op.
    }
}
