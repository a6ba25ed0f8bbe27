package com.brarivia.brarivia.ui.profile.debugger

import androidx.compose.runtime.Composable
import app.theme.Card
import ui.DebuggerEnvironmentComponent

object DeveloperConsoleComposables {

    /**
     * Each singleton is built once and reused so recomposition sees the same lambda instance.
     */
    val developerConsoleComposable: @Composable () -> Unit = {
        // The component uses its own defaults for the modifier and the view model.
        DebuggerEnvironmentComponent()
    }

    val analyticsIdentifierComposable: @Composable () -> Unit = {
        // Wraps the environment component from the first singleton, so that field must be
        // initialised before this lambda first runs.
        Card(false, developerConsoleComposable)
    }
}
