/*
 * Shows a language picker with one radio row per supported language and asks for confirmation
 * before switching. The view-model overload collects settings state with lifecycle awareness and
 * feeds the stateless overload. A confirmed choice calls setLanguage and then onChanged. Tapping
 * an unselected row stores the pending choice and opens a dialog.
 */
package com.brarivia.brarivia.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brarivia.brarivia.R
import app.compose.lifecycle.rememberFlowWithLifecycle
import app.theme.AppTheme
import ui.dialog.BrariviaAlertDialog
import com.brarivia.brarivia.ui.settings.viewmodel.SettingsViewModel
import settings.SettingsViewState
import config.SelectionResult

/**
 * Until the flow emits, the screen renders from SettingsViewState.DEFAULT, so the first list comes
 * from that default.
 */
@Composable
fun LanguageSelectionScreen(viewModel: SettingsViewModel, navigateUp: () -> Unit, onChanged: () -> Unit) =
    LanguageSelectionScreen(
        viewState = rememberFlowWithLifecycle(viewModel.state).collectAsState(initial = SettingsViewState.DEFAULT).value,
        navigateUp = navigateUp,
        onLanguageSelected = { language ->
            viewModel.setLanguage(language)
            onChanged()
        }
    )

/**
 * The checked row always follows viewState.language; only the pending choice and dialog visibility
 * are held here.
 */
@Composable
fun LanguageSelectionScreen(
    viewState: SettingsViewState,
    navigateUp: () -> Unit,
    onLanguageSelected: (SelectionResult) -> Unit
) = Scaffold(
    topBar = {
        TopAppBar(
            title = { Text(stringResource(id = R.string.language), color = AppTheme.colors.onSurface) },
            navigationIcon = { IconButton(onClick = navigateUp, content = { Icon(Icons.Default.ArrowBack, contentDescription = null) }) },
            backgroundColor = AppTheme.colors.surface,
            contentColor = AppTheme.colors.onSurface
        )
    }
) {
    Column(modifier = Modifier.padding(it).verticalScroll(rememberScrollState())) {
        // This is the committed language, so the radio mark moves only after the caller updates
        // the view state, not when a row is tapped.
        val initialLanguage = viewState.language
        // Seeded once from the first composed state, but each qualifying tap overwrites it before
        // the dialog opens, so the dialog shows the tapped language.
        var selectedLanguage by remember { mutableStateOf(initialLanguage) }
        var dialogVisible by remember { mutableStateOf(false) }

        // Tapping the already committed language does nothing, so no dialog opens for an unchanged
        // choice.
        viewState.supportedLanguages.forEach { selectableLanguage ->
            SettingsRadioButton(
                text = { Text(selectableLanguage.displayName) },
                selected = initialLanguage == selectableLanguage,
                onClick = {
                    if (initialLanguage != selectableLanguage) {
                        selectedLanguage = selectableLanguage
                        dialogVisible = true
                    }
                }
            )
        }

        // Both confirm and cancel reset dialogVisible, which removes the dialog on the next
        // recomposition.
        if (dialogVisible)
            ConfirmLanguageChangeDialog(
                selectedLanguage,
                { onLanguageSelected(selectedLanguage) },
                { dialogVisible = false }
            )
    }
}

/**
 * Confirm runs the caller's callback before onCancel, so the change is sent first and the dialog
 * then closes.
 */
@Composable
private fun ConfirmLanguageChangeDialog(selection: SelectionResult, onConfirm: () -> Unit, onCancel: () -> Unit) =
    BrariviaAlertDialog(
        title = {
            Text(
                stringResource(R.string.language_change_dialog, selection.displayName),
                style = AppTheme.typography.body
            )
        },
        confirmText = stringResource(R.string.ok),
        onConfirm = {
            onConfirm()
            onCancel()
        },
        dismissText = stringResource(R.string.cancel),
        onDismiss = onCancel
    )
