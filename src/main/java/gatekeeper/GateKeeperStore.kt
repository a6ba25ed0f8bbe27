/*
 * Concurrent in-memory cache of gatekeeper lists, keyed by app id and then by gatekeeper name.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperStore {

    private val gateKeepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        // Null means nothing was ever stored for this app, while an app stored with an empty list
        // gives an empty list.
        return gateKeepersByApp[appId]?.values?.toList()
    }

    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        // Replaces the app's whole set at once; for duplicate names the later entry wins.
        val store = ConcurrentHashMap<String, GateKeeper>()
        gateKeeperList.forEach {
            store[it.name] = it
        }
        gateKeepersByApp[appId] = store
    }
}
