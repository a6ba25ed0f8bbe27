/*
 * Holds the settings screen state and applies the user's choices. The initial state is built once
 * from the injected config and manager objects. Each setter skips a value equal to the current
 * one, saves the new choice through its manager, and then copies it into state. Account deletion
 * turns loading on around the use case and reports the outcome on a separate event stream rather
 * than in state.
 */
package com.brarivia.brarivia.ui.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.usecase.DeleteUserAccountUseCase
import settings.SettingsViewState
import com.brarivia.brarivia.model.AppInfo
import config.AppThemeConfig
import config.CalendarSelection
import config.Config
import config.DomainManager
import config.LanguageManager
import config.SelectionResult
import config.SettingsBindingBase
import config.ThemeMode
import config.UserConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val appInfo: AppInfo,
    private val appThemeConfig: AppThemeConfig,
    private val domainManager: DomainManager,
    private val currencyManager: Config,
    private val languageManager: LanguageManager,
    private val userConfig: UserConfig,
    private val deleteUserAccountUseCase: DeleteUserAccountUseCase,
) : ViewModel() {

    /**
     * Starts as a default SettingsViewState until the init coroutine replaces it with the stored
     * values.
     */
    private val _state = MutableStateFlow(SettingsViewState())
    val state: StateFlow<SettingsViewState> = _state

    // One-time events emitted to the UI
    private val _events = MutableSharedFlow<SettingsEvent>()
    /**
     * With no replay, an event emitted while nothing is collecting is not kept for a later
     * collector.
     */
    val events: Flow<SettingsEvent> = _events

    /**
     * Builds the whole state in a single emit, so collectors never see a partly filled mix of
     * stored and default values.
     */
    init {
        viewModelScope.launch {
            _state.emit(
                SettingsViewState(
                    appVersion = appInfo.versionName,
                    theme = appThemeConfig.theme,
                    domain = domainManager.domain,
                    currency = currencyManager.currency,
                    language = languageManager.language,
                    supportedThemes = appThemeConfig.supportedThemes,
                    supportedDomains = domainManager.supportedDomains,
                    supportedCurrencies = currencyManager.supportedCurrencies,
                    supportedLanguages = languageManager.supportedLanguages,
                    debugClient = userConfig.user.debugClient,
                    iamUser = userConfig.user.isIAMUser,
                ),
            )
        }
    }

    fun setDomain(domain: CalendarSelection) {
        viewModelScope.launch {
            // The equality check avoids saving and re-emitting a domain that is already selected.
            if (_state.value.domain == domain) {
                return@launch
            }

            // The save comes first, so state changes only after saveDomain returns; if it throws,
            // the old domain stays shown.
            domainManager.saveDomain(domain)
            _state.value = _state.value.copy(domain = domain)
        }
    }

    fun setAppTheme(appTheme: ThemeMode) {
        viewModelScope.launch {
            if (_state.value.theme == appTheme) {
                return@launch
            }

            appThemeConfig.saveTheme(appTheme)
            _state.value = _state.value.copy(theme = appTheme)
        }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            // Loading stays true across the use case call and the event emission.
            _state.value = _state.value.copy(loading = true)
            val result = deleteUserAccountUseCase()
            // A failed Result becomes DeleteFailed and any success becomes AccountDeleted, so
            // exactly one event is sent per call.
            if (result.isFailure) {
                _events.emit(SettingsEvent.DeleteFailed)
            } else {
                _events.emit(SettingsEvent.AccountDeleted)
            }
            // Reset copies the latest state, keeping any changes made while deletion ran.
            _state.value = _state.value.copy(loading = false)
        }
    }

    fun setCurrency(currency: SettingsBindingBase) {
        viewModelScope.launch {
            // Same skip-then-save-then-update order as setDomain, applied to currency.
            if (_state.value.currency == currency) {
                return@launch
            }

            currencyManager.saveCurrency(currency)
            _state.value = _state.value.copy(currency = currency)
        }
    }

    fun setLanguage(language: SelectionResult) {
        viewModelScope.launch {
            // Unchanged language returns early, so saveLanguage runs only for a real change.
            if (_state.value.language == language) {
                return@launch
            }
            languageManager.saveLanguage(language)
            _state.value = _state.value.copy(language = language)
        }
    }
}
