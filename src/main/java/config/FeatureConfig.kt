/*
 * Flag lookup contract in which isOn only delegates to isEnabled.
 */
package config

interface FeatureConfig {

    fun isEnabled(flag: FeatureFlag): Boolean

    fun isOn(flag: FeatureFlag): Boolean = isEnabled(flag)
}
