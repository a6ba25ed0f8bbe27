/*
 * Immutable settings screen state holding the current theme, domain, currency and language, each
 * with its list of supported options, plus the debugClient, iamUser and loading flags.
 */
package settings

import config.CalendarSelection
import config.SettingsBindingBase as CurrencyBinding
import config.SelectionResult as LanguageSelection
import config.ThemeMode

/**
 * Defaults to Germany, EUR and German with empty option lists.
 */
data class SettingsViewState(
    val appVersion: String = "",
    val theme: ThemeMode = ThemeMode.DEFAULT,
    val domain: CalendarSelection = CalendarSelection.Germany,
    val currency: CurrencyBinding = CurrencyBinding.EUR,
    val language: LanguageSelection = LanguageSelection.German,
    val supportedThemes: List<ThemeMode> = listOf(),
    val supportedDomains: List<CalendarSelection> = listOf(),
    val supportedCurrencies: List<CurrencyBinding> = listOf(),
    val supportedLanguages: List<LanguageSelection> = listOf(),
    val debugClient: Boolean = false,
    val iamUser: Boolean = false,
    val loading: Boolean = false
) {
    companion object {
        /**
         * Shared instance built entirely from the constructor defaults.
         */
        val DEFAULT = SettingsViewState()
    }
}
