package com.brarivia.brarivia.ui.profile.debugger

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import app.theme.Card
import ui.DebuggerEnvironmentComponent

object DeveloperConsoleComposables {

    /**
     * Each singleton is built once and reused so recomposition sees the same lambda instance; the
     * number passed is the key that also appears in the trace call inside the lambda.
     */
    @Suppress("UNCHECKED_CAST")
    val developerConsoleComposable: Function2<Composer, Int, Unit> = composableLambdaInstance(
        981055504,
        false,
        DeveloperConsoleLambda1
    ) as Function2<Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    val analyticsIdentifierComposable: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1931132965,
        false,
        DeveloperConsoleLambda2
    ) as Function2<Composer, Int, Unit>

    internal object DeveloperConsoleLambda1 : Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            changed: Int
        ) {
            // Skips the body only when the changed bits say nothing changed and the composer
            // allows skipping; otherwise the content is emitted.
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        981055504,
                        changed,
                        -1,
                        "com.brarivia.brarivia.ui.profile.debugger.ComposableSingletons\$DeveloperConsoleActivityKt.lambda-1.<anonymous> (DeveloperConsoleActivity.kt:243)"
                    )
                }
                // Both leading arguments are null and the trailing 3 marks them as defaulted, so
                // the component uses its own defaults.
                DebuggerEnvironmentComponent(
                    null,
                    null,
                    composer,
                    0,
                    3
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    internal object DeveloperConsoleLambda2 : Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            changed: Int
        ) {
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1931132965,
                        changed,
                        -1,
                        "com.brarivia.brarivia.ui.profile.debugger.ComposableSingletons\$DeveloperConsoleActivityKt.lambda-2.<anonymous> (DeveloperConsoleActivity.kt:242)"
                    )
                }
                // Wraps the environment component from the first singleton, so that field must be
                // initialised before this lambda first runs.
                Card.Content(
                    false,
                    developerConsoleComposable,
                    composer,
                    48,
                    1
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
