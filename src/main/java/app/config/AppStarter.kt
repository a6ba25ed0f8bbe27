package app.config

import app.configuration.AppConfiguration
import app.koin.initKoin
import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier

fun start(
    debug: Boolean,
    appConfiguration: AppConfiguration,
    backendEnvironment: BackendEnvironment,
) {
    // Dependency injection is set up before logging, so logging is not yet active during Koin
    // startup.
    initKoin(
        debug = debug,
        appConfiguration = appConfiguration,
        backendEnvironment = backendEnvironment,
    ) {
    }

    // Log output is installed only for debug builds, so release builds get no Napier output.
    if (debug) {
        Napier.base(DebugAntilog())
    }
}
