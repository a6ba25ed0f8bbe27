/*
 * Declares enum keys for integer, string-set and boolean preferences, and the typed operations
 * over them. Callers pass constants, and each constant's id string is the name actually stored.
 */
package app.storage

interface PreferenceStore {

  enum class IntKey(val id: String) {
    SESSION_COUNT("sessions")
  }

  fun getInt(key: IntKey, defaultValue: Int = 0): Int

  enum class StringSetKey(val id: String) {
    BANNER_DISMISSALS("banners")
  }

  fun getStringSet(key: StringSetKey, defaultValue: Set<String>): Set<String>?

  enum class BooleanKey(val id: String) {
    DOMAIN_SUGGESTION_COMPLETED("melviRaCompleted"),
    APP_STARTED_ONCE("appStartedOnce"),
    TRIP_INVITE_EDU_PREF_KEY("inviteEdu"),
    HELP_UKRAINE_BANNER_DISMISSED("helpUkraineBannerDismissed")
  }

  /**
   * Defaults declared here apply when a caller leaves the argument out. Kotlin overrides inherit
   * them and cannot declare their own.
   */
  fun getBoolean(key: BooleanKey, defaultValue: Boolean = false): Boolean
  fun setBoolean(key: BooleanKey, value: Boolean)

  // Adds the value to the stored string set.

  fun addStringSet(key: StringSetKey, value: String)
}
