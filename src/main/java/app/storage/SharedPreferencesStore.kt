/*
 * Implements PreferenceStore over the SharedPreferences file named after the app's package, using
 * each key's id as the stored name. Writes use commit, so they are on disk when the call returns.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPreferencesStore(context: Context) : PreferenceStore {
	private val prefs: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

	override fun getInt(key: PreferenceStore.IntKey, defaultValue: Int): Int {
		return prefs.getInt(key.id, defaultValue);
	}

	override fun getStringSet(key: PreferenceStore.StringSetKey, defaultValue: Set<String>): Set<String>? {
		return prefs.getStringSet(key.id, defaultValue)
	}

	override fun getBoolean(key: PreferenceStore.BooleanKey, defaultValue: Boolean): Boolean {
		return prefs.getBoolean(key.id, defaultValue)
	}

	override fun setBoolean(key: PreferenceStore.BooleanKey, value: Boolean) {
		prefs.edit(commit = true) {
			putBoolean(key.id, value)
		}
	}

	override fun addStringSet(key: PreferenceStore.StringSetKey, value: String) {
		// Reads the current set, and plus then builds a new set rather than changing the stored
		// one. Adding a value that is already present leaves the set as it was.
		val prev = getStringSet(key, emptySet())
		prefs.edit(commit = true) {
			putStringSet(key.id, prev?.plus(value))
		}
	}
}
