/*
 * Each language pairs the code LanguageManager compares with the device language and a label; the
 * three code getters all return code.
 */
package config

/**
 * The languages the app can be shown in.
 */
enum class SelectionResult(val code: String, val displayName: String) {
    German("de", "Deutsch"),
    English("en", "English"),
    Italian("it", "Italiano"),
    Spanish("es", "Español");

    fun getEndpointLocale(): String = code

    fun getLanguageCode(): String = code

    fun localeCode(): String = code

    fun displayName(): String = displayName
}
