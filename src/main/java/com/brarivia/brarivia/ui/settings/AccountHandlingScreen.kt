/*
 * Shows a settings screen with one delete-account button, which opens a confirmation dialog. Only
 * the dialog's confirm button calls deleteAccount on the view model. The outcome comes back as
 * SettingsEvents, which a LaunchedEffect collects while the screen is composed. Whether the dialog
 * is showing lives in local remembered state, and every way out of the dialog sets it back to
 * false.
 */
package com.brarivia.brarivia.ui.settings

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.settings.viewmodel.SettingsEvent
import com.brarivia.brarivia.ui.settings.viewmodel.SettingsViewModel

/**
 * The account screen of the settings: deleting the account, after a confirmation. A deleted
 * account leaves through deletionSuccessNavigation; a failed deletion is reported and the screen
 * stays.
 */
@Composable
fun AccountHandlingScreen(
    viewModel: SettingsViewModel,
    onBackPress: () -> Unit,
    deletionSuccessNavigation: () -> Unit,
) {
    val context = LocalContext.current
    // This uses remember rather than rememberSaveable, so the dialog starts closed again whenever
    // this composable re-enters composition.
    var confirming by remember { mutableStateOf(false) }

    // Keyed on the view model, so a different instance restarts the collection. Leaving
    // composition cancels it.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                SettingsEvent.AccountDeleted -> deletionSuccessNavigation()
                // The toast uses the context captured when the screen was composed; the screen
                // itself stays open.
                SettingsEvent.DeleteFailed -> Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                // Other needs no handling on this screen.
                SettingsEvent.Other -> Unit
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = AccountHandlingComposables.AccountLabel,
                navigationIcon = { IconButton(onClick = onBackPress, content = AccountHandlingComposables.BackIcon) },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            TextButton(onClick = { confirming = true }) {
                Text(stringResource(R.string.delete_account))
            }
        }
    }

    if (confirming) {
        // Confirming hides the dialog before deleteAccount runs, so it can't be confirmed twice.
        // Dismissing through Cancel, the back key or a tap outside only hides it.
        AlertDialog(
            onDismissRequest = { confirming = false },
            text = AccountHandlingComposables.DeleteAlert,
            confirmButton = {
                TextButton(onClick = {
                    confirming = false
                    viewModel.deleteAccount()
                }) { Text(stringResource(R.string.delete_account)) }
            },
            dismissButton = {
                TextButton(onClick = { confirming = false }) { Text(stringResource(android.R.string.cancel)) }
            },
        )
    }
}
