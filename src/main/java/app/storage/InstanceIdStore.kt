/*
 * Returns a lasting random UUID stored under "instanceId", creating and saving one on the first
 * read. setInstanceId replaces it, writing in the background through apply.
 */
package app.storage

import android.content.SharedPreferences
import java.util.UUID

class InstanceIdStore(sharedPreferences: SharedPreferences) {
	private val prefs = sharedPreferences

	fun getInstanceId(): String {
		var instanceId = prefs.getString("instanceId", null)
		if (instanceId == null) {
			instanceId = UUID.randomUUID().toString()
			setInstanceId(instanceId)
		}
		return instanceId
	}

	fun setInstanceId(id: String) {
		prefs.edit().putString("instanceId", id).apply()
	}

	companion object
}
