/*
 * Runs the app's dependency setup with the given debug flag, configuration and backend, then
 * installs a Napier debug log output only when debug is true.
 */
package app.config

import core.AppConfiguration
import di2.startKoin
import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier

fun start(
    debug: Boolean,
    appConfiguration: AppConfiguration,
    backendEnvironment: BackendEnvironment,
) {
    startKoin(
        debug = debug,
        appConfiguration = appConfiguration,
        backendEnvironment = backendEnvironment,
    ) {
    }

    if (debug) {
        Napier.base(DebugAntilog())
    }
}
