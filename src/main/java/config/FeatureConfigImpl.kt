/*
 * Backs FeatureConfig with string values from RemoteConfig.
 */
package config

import analytics2.RemoteConfig

/**
 * Reads each flag from remote config under its lower-case name, e.g. "iam_with_keycloak".
 */
class FeatureConfigImpl(private val remoteConfig: RemoteConfig) : FeatureConfig {

    /**
     * Only the exact text "true" enables a flag; "TRUE" or "1" leave it off.
     */
    override fun isEnabled(flag: FeatureFlag): Boolean =
        remoteConfig.getString(flag.name.lowercase()) == "true"
}
