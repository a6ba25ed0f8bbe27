/*
 * Reads a remote test's variant from RemoteConfig under its testName, falling back to "base" when
 * the value is null or empty.
 */
package abtest

import analytics2.RemoteConfig

class RemoteAbTestConfig(private val remoteConfig: RemoteConfig) {
    fun getVariant(identifier: AbTest): String {
        val variant = remoteConfig.getString(identifier.testName)

        return if (variant.isNullOrEmpty()) {
            "base"
        } else {
            variant
        }
    }
}
