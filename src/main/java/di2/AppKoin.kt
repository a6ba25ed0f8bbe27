/*
 * Builds the Koin dependency graph. startKoin stops any running instance, runs the caller's
 * declaration, then loads the given environment and configuration as singletons together with the
 * HTTP client, core, default and empty modules.
 */
package di2

import analytics.EventMapper
import analytics.datasource.AnalyticsRepository
import core.AppConfiguration
import app.config.BackendEnvironment
import app.monitoring2.MonitoringApi
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module

fun coreModule(): Module = module {
    // Each get() is resolved by type from the modules loaded in startKoin, so every constructor
    // dependency must be declared in one of them.
    single {
        MonitoringApi(
            get(),
            get(),
            get(),
        )
    }

    single {
        AnalyticsRepository(
            get(),
            get(),
            get(),
        )
    }
}

fun startKoin(
    debug: Boolean,
    appConfiguration: AppConfiguration,
    backendEnvironment: BackendEnvironment,
    appDeclaration: (KoinApplication) -> Unit
) {
    // Any previously started Koin instance is stopped before starting again
    stopKoin()
    startKoin {
        // The caller's declaration runs before the modules below are added.
        appDeclaration(this)
        modules(
            module {
                single<BackendEnvironment> { backendEnvironment }
                single<AppConfiguration> { appConfiguration }
            },
            httpClientModule(debug),
            coreModule(),
            defaultModule(),
            emptyKoinModule()
        )
    }
}

fun defaultModule(): Module = module {
    single {
        EventMapper()
    }
}
