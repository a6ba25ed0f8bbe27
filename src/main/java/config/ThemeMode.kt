/*
 * Plain theme constants that carry no data of their own.
 */
package config

enum class ThemeMode {
    DEFAULT,
    LIGHT,
    DARK,
}
