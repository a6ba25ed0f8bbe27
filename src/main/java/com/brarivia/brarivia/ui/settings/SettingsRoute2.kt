/*
 * Defines route segments for the settings sub-screens and joins each one to a root route to form a
 * slash-separated path.
 */
package com.brarivia.brarivia.ui.settings

sealed class SettingsRoute2(private val route: String) {
    object SettingsMainRoute : SettingsRoute2("settings")

    object AccountRoute : SettingsRoute2("account")

    object ThemeRoute : SettingsRoute2("theme")

    object LanguageRoute : SettingsRoute2("language")

    object CurrencyRoute : SettingsRoute2("currency")

    object WebsiteRoute : SettingsRoute2("website")

    /**
     * For example, a root whose route is "settings" combined with ThemeRoute yields
     * "settings/theme".
     */
    fun fullRoute(root: SettingsRoute) = "${root.route}/$route"
}
