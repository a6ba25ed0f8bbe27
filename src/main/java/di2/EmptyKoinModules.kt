/*
 * Provides a Koin module with no definitions, loaded last by startKoin.
 */
package di2

import org.koin.core.module.Module
import org.koin.dsl.module

fun emptyKoinModule(): Module = module {
}
