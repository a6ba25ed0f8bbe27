/*
 * Constant names, lower-cased, are the remote config keys, so renaming a constant changes its key.
 */
package config

/**
 * Remote feature flags; each is off unless remote config sets it to "true".
 */
enum class FeatureFlag {
    ACTIVITY_BASED_VM_SCOPE,
    AVAILABILITY_FLOW_TRACKING,
    DISABLE_APM,
    DISABLE_IMPRESSION_TRACKING,
    DISABLE_USER_SYNC,
    IAM_WITH_KEYCLOAK,
    USE_SESSION_ID,
}
