/*
 * Shows a settings screen that lists the supported websites as radio buttons and switches to
 * another one only after the user confirms in a dialog. The stateless screen takes a
 * SettingsViewState and callbacks. The overload backed by SettingsViewModel collects the view
 * model's state and, on confirmation, calls setDomain and then onChanged. Tapping a website other
 * than the current one stores it as the pending choice and opens the dialog: OK passes that choice
 * on and closes the dialog, while Cancel only closes it.
 */
package com.brarivia.brarivia.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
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
import settings.SettingsViewState
import app.theme.AppTheme
import config.CalendarSelection as Website

@Composable
fun WebsiteSelectionScreen(
    viewState: SettingsViewState,
    navigateUp: () -> Unit,
    onWebsiteSelected: (Website) -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = WebsiteSelectionComposables.websiteTitle,
                navigationIcon = {
                    IconButton(onClick = { navigateUp() }, content = WebsiteSelectionComposables.backIcon)
                },
                backgroundColor = AppTheme.colors.toolbarBackground,
                contentColor = AppTheme.colors.toolbarContent
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) {
            // The marked radio button follows viewState.domain, not the pending choice, so the
            // mark moves only after the caller passes in a changed state.
            val currentWebsite = viewState.domain
            // Without a key, remember seeds this once from the domain at first composition and
            // does not reset when viewState.domain changes; each tap overwrites it before the
            // dialog opens.
            var selectedDomain by remember { mutableStateOf(currentWebsite) }
            var showConfirmDialog by remember { mutableStateOf(false) }
            for (website in viewState.supportedDomains) {
                SettingsRadioButton(
                    text = { Text(website.hostname) },
                    selected = currentWebsite == website,
                    onClick = {
                        // Switching to another website has to be confirmed first.
                        if (currentWebsite != website) {
                            // Tapping the row that is already current does nothing, so the dialog
                            // never offers a switch to the same website.
                            selectedDomain = website
                            showConfirmDialog = true
                        }
                    }
                )
            }
            // The dialog exists only while this flag is true; onDismiss clears it, which removes
            // the dialog from composition.
            if (showConfirmDialog) {
                ConfirmWebsiteChangeDialog(
                    website = selectedDomain,
                    onConfirm = { onWebsiteSelected(selectedDomain) },
                    onDismiss = { showConfirmDialog = false }
                )
            }
        }
    }
}

@Composable
fun WebsiteSelectionScreen(viewModel: SettingsViewModel, navigateUp: () -> Unit, onChanged: () -> Unit) {
    // The screen renders SettingsViewState.DEFAULT until the flow emits its first value.
    val viewState by rememberFlowWithLifecycle(viewModel.state).collectAsState(SettingsViewState.DEFAULT)
    WebsiteSelectionScreen(
        viewState = viewState,
        navigateUp = navigateUp,
        onWebsiteSelected = { domain ->
            viewModel.setDomain(domain)
            onChanged()
        }
    )
}

@Composable
private fun ConfirmWebsiteChangeDialog(website: Website, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    BrariviaAlertDialog(
        {
            Text(
                stringResource(R.string.do_you_really_want_to_switch_the_domain_to, website.hostname),
                style = AppTheme.typography.body
            )
        },
        WebsiteSelectionComposables.searchesLostMessage,
        stringResource(R.string.ok),
        {
            // The OK action passes the pending website on first and only then clears the dialog
            // flag, so one tap both applies and closes.
            onConfirm()
            onDismiss()
        },
        stringResource(R.string.cancel),
        { onDismiss() }
    )
}
