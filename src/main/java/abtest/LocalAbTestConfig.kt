/*
 * Assigns variants on the device for tests marked treatTestAsLocal and rejects any other test. A
 * stored value is reused. Otherwise a random pick of new or base is saved in lowercase, so later
 * calls return the same variant.
 */
package abtest

import android.content.SharedPreferences

class LocalAbTestConfig(private val prefs: SharedPreferences) {
    private fun randomVariant(identifier: AbTest): VariantType {
        // Math.random returns a value in [0, 1), so values above 0.5 give NEW, about half the
        // time.
        return if (Math.random() > 0.5) VariantType.NEW else VariantType.BASE
    }

    private fun resolveVariant(identifier: AbTest): String {
        val name = identifier.testName
        return if (prefs.contains((name))) {
            prefs.getString(name, "base")?.lowercase() ?: "base"
        } else {
            val variant = randomVariant(identifier)
            val variantString = variant.name.lowercase()
            prefs.edit().putString(name, variantString).apply()
            variantString
        }
    }

    fun getVariant(identifier: AbTest): String {
        if (!identifier.treatTestAsLocal)
            throw java.lang.IllegalStateException("An Remote Ab-test requested a local ab-test variant.")
        // A missing or empty stored value is passed to resolveVariant.
        return prefs.getString(identifier.testName, null)?.let {
            if (it.isEmpty()) resolveVariant(identifier) else it
        } ?: resolveVariant(identifier)
    }
}
