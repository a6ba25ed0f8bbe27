/*
 * Keeps only the id in InstanceIdStore and wraps it in a fresh Instance on each read.
 */
package config

import app.storage.InstanceIdStore
import com.brarivia.brarivia.data.model.instance.Instance

class InstanceConfigImpl(private val instanceIdStore: InstanceIdStore) : InstanceConfig {

    override fun getInstance(): Instance = Instance(instanceIdStore.getInstanceId())

    override fun deleteInstance(instanceId: String) {
        // Overwrites the stored id; nothing else is cleared.
        instanceIdStore.setInstanceId(instanceId)
    }
}
