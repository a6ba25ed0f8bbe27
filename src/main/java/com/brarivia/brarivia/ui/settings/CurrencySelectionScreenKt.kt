/*
 * Shows the supported currencies as radio buttons and asks for confirmation before changing the
 * active one. The first overload reads state from SettingsViewModel and passes it to the second,
 * which draws the screen. Confirming a new currency calls setCurrency and then onChanged. The
 * second overload keeps the pending currency and the dialog's visibility in remembered local
 * state, so both reset if the composable leaves composition.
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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.settings.viewmodel.SettingsViewModel
import ui.dialog.BrariviaAlertDialog
import app.compose.lifecycle.rememberFlowWithLifecycle
import config.SettingsBindingBase
import settings.SettingsViewState
import app.theme.AppTheme

@Composable
fun CurrencySelectionScreen(viewModel: SettingsViewModel, navigateUp: () -> Unit, onChanged: () -> Unit) {
    // Until the state flow emits, the screen renders SettingsViewState.DEFAULT.
    val viewState by rememberFlowWithLifecycle(viewModel.state).collectAsState(SettingsViewState.DEFAULT)
    CurrencySelectionScreen(
        viewState = viewState,
        navigateUp = navigateUp,
        onCurrencySelected = {
            viewModel.setCurrency(it)
            onChanged()
        },
    )
}

@Composable
fun CurrencySelectionScreen(viewState: SettingsViewState, navigateUp: () -> Unit, onCurrencySelected: (SettingsBindingBase) -> Unit) {
    Scaffold(topBar = {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = navigateUp) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = AppTheme.colors.background,
            contentColor = AppTheme.colors.onBackground,
        )
    }) { padding ->
        var isConfirmDialogVisible by remember { mutableStateOf(false) }
        // Starts as the current currency but is overwritten on every click, before the dialog
        // opens, so the dialog always names the item just clicked.
        var selectedCurrency by remember { mutableStateOf(viewState.currency) }
        Column(modifier = Modifier
            .padding(padding)
            .verticalScroll(rememberScrollState())) {
            for (currency in viewState.supportedCurrencies) {
                SettingsRadioButton(
                    text = { Text(text = currency.label) },
                    selected = (viewState.currency == currency),
                    onClick = {
                        // Picking the active currency again needs no confirmation
                        if (viewState.currency == currency) return@SettingsRadioButton
                        selectedCurrency = currency
                        isConfirmDialogVisible = true
                    })
            }
            // Cancelling hides the dialog but keeps selectedCurrency; the next click overwrites it
            // anyway.
            if (isConfirmDialogVisible) {
                ConfirmCurrencyChangeDialog(currency = selectedCurrency,
                    onConfirm = { onCurrencySelected(selectedCurrency) },
                    onCancel = { isConfirmDialogVisible = false })
            }
        }
    }
}

@Composable
private fun ConfirmCurrencyChangeDialog(currency: SettingsBindingBase, onConfirm: () -> Unit, onCancel: () -> Unit) {
    BrariviaAlertDialog(
        text = {
            Text(
                text = stringResource(id = R.string.currency_change_dialog, currency.label),
                style = AppTheme.typography.bodyLarge
            )
        },
        confirmText = stringResource(R.string.ok),
        onConfirm = {
            onConfirm()
            onCancel()
        },
        dismissText = stringResource(R.string.cancel),
        onDismiss = onCancel,
    )
}
