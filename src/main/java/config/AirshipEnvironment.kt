/*
 * The Airship environments, stored by constant name, so renaming one makes saved choices fall back
 * to LIVE.
 */
package config

enum class AirshipEnvironment {
    LIVE,
    STAGE,
    TEST,
}
