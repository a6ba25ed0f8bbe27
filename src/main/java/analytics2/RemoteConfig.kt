/*
 * Wraps one shared Remote Config instance and turns three string keys into typed values on every
 * read, so a newly activated value shows at the next get.
 */
package analytics2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Remote configuration read through Firebase Remote Config; a key without a value reads "", and
 * the values below fall back to their defaults.
 */
class RemoteConfig private constructor(private val config: FirebaseRemoteConfig) {

    /**
     * An unset key reads "", which toIntOrNull and toLongOrNull reject. sessionThreshold then
     * becomes Int.MAX_VALUE and minVersion 0, while enabledIds turns " a, ,b" into [a, b].
     */
    fun getString(key: String): String? = config.getString(key)

    /** Session count above which a user counts as a returning (legacy) user. */
    val sessionThreshold: Int
        get() = getString(KEY_SESSION_THRESHOLD)?.toIntOrNull() ?: Int.MAX_VALUE

    /** Lowest app version code still supported; 0 when none is set. */
    val minVersion: Long
        get() = getString(KEY_MIN_VERSION)?.toLongOrNull() ?: 0L

    /** Comma-separated ids switched on remotely. */
    val enabledIds: List<String>
        get() = getString(KEY_ENABLED_IDS)?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()

    companion object {
        private const val KEY_SESSION_THRESHOLD = "session_threshold"
        private const val KEY_MIN_VERSION = "min_version"
        private const val KEY_ENABLED_IDS = "enabled_ids"

        // Built the first time the companion is touched, not at app start.
        private val shared = RemoteConfig(FirebaseRemoteConfig.getInstance())

        @JvmStatic
        fun getInstance(): RemoteConfig = shared
    }
}
