/*
 * Renders the theme picker as a scaffold with a titled top bar and a back button, then one radio
 * row for each theme the view state lists. The stateless overload takes the state and callbacks,
 * while the view-model overload collects the model's state and sends a picked theme to
 * setAppTheme. Tapping a row only invokes the callback, so the selection mark moves only after a
 * new state arrives.
 */
package com.brarivia.brarivia.ui.settings

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brarivia.brarivia.R
import app.theme.AppTheme
import app.compose.lifecycle.rememberFlowWithLifecycle
import settings.SettingsViewState
import config.ThemeMode
import com.brarivia.brarivia.ui.settings.viewmodel.SettingsViewModel

/**
 * Stateless overload: every piece of data comes from viewState, and the only outputs are the two
 * callbacks.
 */
@Composable
fun AppThemeSelectionScreen(
    viewState: SettingsViewState,
    navigateUp: () -> Unit,
    onThemeSelected: (ThemeMode) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.app_theme_android),
                    )
                },
                navigationIcon = {
                    IconButton(onClick = navigateUp) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back")
                    }
                },
                backgroundColor = AppTheme.colors.background,
                contentColor = AppTheme.colors.onBackground,
            )
        },
    ) { padding ->
        Column(
            Modifier
                .padding(padding)
                .scrollable(rememberScrollState(), Orientation.Vertical),
        ) {
            val selectedThemeMode = viewState.theme
            val supportedThemes = viewState.supportedThemes

            // Rows follow the order of supportedThemes, and an empty list leaves only the top bar.
            for (supportedTheme in supportedThemes) {
                // A row is marked when its theme equals viewState.theme, so if that theme is
                // missing from the list, no row is marked.
                SettingsRadioButton(
                    text = {
                        Text(
                            text =
                                when (supportedTheme) {
                                    // The when has no else branch, so adding a ThemeMode value
                                    // stops this from compiling until that value gets a label.
                                    ThemeMode.DEFAULT -> stringResource(R.string.app_theme_default)
                                    ThemeMode.LIGHT -> stringResource(R.string.app_theme_light)
                                    ThemeMode.DARK -> stringResource(R.string.app_theme_dark)
                                },
                        )
                    },
                    selected = (selectedThemeMode == supportedTheme),
                    onClick = { onThemeSelected(supportedTheme) },
                )
            }
        }
    }
}

/**
 * Until the state flow emits, the screen shows SettingsViewState.DEFAULT.
 */
@Composable
fun AppThemeSelectionScreen(
    viewModel: SettingsViewModel,
    navigateUp: () -> Unit,
) {
    AppThemeSelectionScreen(
        viewState = rememberFlowWithLifecycle(viewModel.state).collectAsState(SettingsViewState.DEFAULT).value,
        navigateUp,
        onThemeSelected = { viewModel.setAppTheme(it) },
    )
}
