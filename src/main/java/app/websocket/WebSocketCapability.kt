package app.websocket

import io.ktor.client.engine.HttpClientEngineCapability as Capability

/**
 * A singleton whose toString gives a readable name in logs.
 */
object WebSocketCapability : Capability<Unit> {
    override fun toString(): String = "WebSocketCapability"
}
