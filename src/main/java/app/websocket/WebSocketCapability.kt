package app.websocket

import capability.Capability
import event.ScreenEvent

/**
 * A singleton whose toString gives a readable name in logs.
 */
object WebSocketCapability : Capability<ScreenEvent> {
    override fun toString(): String = "WebSocketCapability"
}
