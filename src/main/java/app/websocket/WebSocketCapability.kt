/*
 * A Ktor client engine capability key for WebSockets, carrying no configuration.
 */
package app.websocket

import io.ktor.client.engine.HttpClientEngineCapability

object WebSocketCapability : HttpClientEngineCapability<Unit> {
    override fun toString(): String = "WebSocketCapability"
}
