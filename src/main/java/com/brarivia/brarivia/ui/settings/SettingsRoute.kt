/*
 * Names the settings navigation destination; its only route string is "settings".
 */
package com.brarivia.brarivia.ui.settings

sealed class SettingsRoute(val route: String) { object SettingsRootRoute : SettingsRoute("settings") }
