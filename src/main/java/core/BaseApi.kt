/*
 * Subclasses get the configuration and environment, plus a baseUrl that a system property can
 * redirect.
 */
package core

import app.config.BackendEnvironment

/**
 * Base of the shared HTTP APIs; requests go to the base URL of the backend environment, or to the host
 * that the "brarivia.backend" setting names, as BackendConfigManager does for the other APIs.
 */
abstract class BaseApi(
    protected val appConfiguration: AppConfiguration,
    protected val backendEnvironment: BackendEnvironment,
) {
    open val baseUrl: String
        get() = hostOr(backendEnvironment.baseUrl)

    /** The host that the "brarivia.backend" setting names, else [url]. */
    protected fun hostOr(url: String): String = System.getProperty("brarivia.backend")?.trimEnd('/') ?: url
}
