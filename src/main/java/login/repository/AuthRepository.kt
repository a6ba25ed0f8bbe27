/*
 * Sends account requests (password recovery, registration, password reset) through AccountApi.
 * Each call leads with the same three values: the API key from the backend config, the current
 * domain's hostname, and the locale as a language tag. All three are read again on every call, so
 * a changed domain or language is picked up by the next request. Each method returns the
 * AccountApi result unchanged.
 */
package login.repository

import com.brarivia.brarivia.data.model.login.RecoverPasswordRequest
import com.brarivia.brarivia.data.model.login.RegistrationRequest
import com.brarivia.brarivia.data.model.login.ResetPasswordRequest

import api.AccountApi

import config.BackendConfigManager
import config.DomainManager
import config.LanguageManager

class AuthRepository(
    private val loginApi: AccountApi,
    private val backendConfigManager: BackendConfigManager,
    private val domainManager: DomainManager,
    private val languageManager: LanguageManager
) {

    fun requestPasswordRecovery(email: String) = loginApi.sendPasswordRecovery(
        backendConfigManager.getConfig().getApiKey(),
        domainManager.getCurrentDomain().hostname.removePrefix("https://"),
        languageManager.getLocale().toLanguageTag(),
        RecoverPasswordRequest(email)
    )

    fun register(registrationRequest: RegistrationRequest) = loginApi.register(
        backendConfigManager.getConfig().getApiKey(),
        domainManager.getCurrentDomain().hostname.removePrefix("https://"),
        languageManager.getLocale().toLanguageTag(),
        registrationRequest
    )

    fun resetPassword(password: String, token: String) = loginApi.resetPassword(
        backendConfigManager.getConfig().getApiKey(),
        domainManager.getCurrentDomain().hostname.removePrefix("https://"),
        languageManager.getLocale().toLanguageTag(),
        ResetPasswordRequest(password, token)
    )
}
