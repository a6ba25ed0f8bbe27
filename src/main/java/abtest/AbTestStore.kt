/*
 * Persists, in SharedPreferences, the active typed tests, the active remote test names and a
 * per-test override string. Each add or remove reads the current set, copies it, changes the copy
 * and writes it back with apply. Because apply updates the in-memory preferences at once, a read
 * that follows sees the change.
 */
package abtest

import android.content.SharedPreferences

class AbTestStore(private val prefs: SharedPreferences) {
    fun addActiveTest(identifier: AbTest) {
        val active = getActiveTests().toMutableSet()
        active.add(identifier)
        // Tests are stored by testName, and getActiveTests maps them back through
        // AbTest.fromTestName.
        prefs.edit().putStringSet("active_tests", active.map { it.testName }.toSet()).apply()
    }

    fun addActiveRemoteTest(test: String) {
        val active = getActiveRemoteTests().toMutableSet()
        active.add(test)
        prefs.edit().putStringSet("active_remote_tests", active).apply()
    }

    fun removeActiveRemoteTest(test: String) {
        val active = getActiveRemoteTests().toMutableSet()
        active.remove(test)
        prefs.edit().putStringSet("active_remote_tests", active).apply()
    }

    /**
     * A missing key gives an empty set, and stored names that match no AbTest are silently
     * dropped.
     */
    fun getActiveTests(): Set<AbTest> =
        prefs
            .getStringSet("active_tests", emptySet())
            ?.let { it.filterNotNull().mapNotNull { name -> AbTest.fromTestName(name) }.toSet() } ?: emptySet()

    fun getActiveRemoteTests(): Set<String> =
        prefs
            .getStringSet("active_remote_tests", emptySet())
            ?.filterNotNull()?.toSet() ?: emptySet()

    /**
     * The override is kept under the bare testName key, and null means that no override is set.
     */
    fun getOverride(identifier: AbTest) = prefs.getString(identifier.testName, null)


    fun removeOverride(identifier: AbTest) {
        prefs.edit().remove(identifier.testName).apply()
    }

    fun setOverride(identifier: AbTest, override: String?) {
        // A null override clears the stored key for this test.
        override ?: run { removeOverride(identifier) }
        prefs.edit().putString(identifier.testName, override).apply()
    }

    companion object Holder
}
