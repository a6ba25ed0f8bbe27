package core

import app.config.BackendEnvironment

/**
 * Base of the shared HTTP APIs; requests go to the base URL of the backend environment.
 */
abstract class BaseApi(
    protected val appConfiguration: AppConfiguration,
    protected val backendEnvironment: BackendEnvironment,
) {
    open val baseUrl: String
        get() = backendEnvironment.baseUrl
}
