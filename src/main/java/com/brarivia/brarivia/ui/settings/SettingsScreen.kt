/*
 * Builds the settings screen with Jetpack Compose. A stateful entry point collects the view
 * model's state and hands it, together with the navigation callbacks, to a stateless overload that
 * lays out the rows. Each row is a SettingsItem: its trailing slot shows a label derived from the
 * view state, and its click runs a remembered wrapper around one callback. The account and
 * developer console rows appear only when flags in the state are set. The version text at the
 * bottom passes its taps, together with a remembered tap time and count, to a wrapper that also
 * receives the developer console callback. SettingsRadioButton is a separate selectable row for
 * choice lists.
 */
package com.brarivia.brarivia.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.settings.viewmodel.SettingsViewModel
import app.compose.lifecycle.rememberFlowWithLifecycle
import settings.SettingsViewState
import app.theme.AppDimens
import app.theme.AppTheme

/**
 * Stateful overload: turns the view model's state flow into Compose state, then delegates all
 * layout to the stateless overload with the same callbacks.
 */
@Composable
fun Settings(
    viewModel: SettingsViewModel,
    navigateUp: () -> Unit,
    openAppThemeSelection: () -> Unit,
    openWebsiteSelection: () -> Unit,
    openLanguageSelection: () -> Unit,
    openCurrencySelection: () -> Unit,
    openAccountHandling: () -> Unit,
    openDeveloperConsole: () -> Unit,
) {
    // The state flow goes through rememberFlowWithLifecycle before it is collected.
    val flow = rememberFlowWithLifecycle(flow = viewModel.state)
    // Until the flow emits its first value, SettingsViewState.DEFAULT is rendered. Each later
    // emission updates viewState through the delegate and recomposes the screen.
    val viewState by flow.collectAsState(SettingsViewState.DEFAULT)
    Settings(
        viewState,
        navigateUp,
        openAppThemeSelection,
        openWebsiteSelection,
        openLanguageSelection,
        openCurrencySelection,
        openAccountHandling,
        openDeveloperConsole,
    )
}

/**
 * Stateless overload: draws the screen from a single SettingsViewState snapshot and never changes
 * that state itself. Every user action leaves through one of the callbacks.
 */
@Composable
fun Settings(
    viewState: SettingsViewState,
    navigateUp: () -> Unit,
    openAppThemeSelection: () -> Unit,
    openWebsiteSelection: () -> Unit,
    openLanguageSelection: () -> Unit,
    openCurrencySelection: () -> Unit,
    openAccountHandling: () -> Unit,
    openDeveloperConsole: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.settings_title)) },
                navigationIcon = { IconButtonContent(navigateUp, 0)() },
                backgroundColor = AppTheme.colors.surface,
                contentColor = AppTheme.colors.onSurface,
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                // Only this inner column gets the scaffold padding and scrolls, so a long list
                // scrolls beneath the top bar. The outer column's SpaceBetween keeps the version
                // text pinned below it.
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Each onClick is remembered keyed on its callback, so a new wrapper is built
                    // only when the caller passes a different callback instance. The same wrapper
                    // is reused across recompositions otherwise. The trailing label is rebuilt
                    // from viewState on every recomposition.
                    SettingsItem(
                        title = { Text(text = stringResource(id = R.string.settings_app_theme)) },
                        trailing = { ThemeLabelContent(viewState)() },
                        onClick = remember(openAppThemeSelection) { ThemeItemActionLambda(openAppThemeSelection) },
                    )
                    SettingsItem(
                        title = { Text(text = stringResource(id = R.string.settings_website)) },
                        trailing = { WebsiteLabelContent(viewState)() },
                        onClick = remember(openWebsiteSelection) { CurrencyItemClickLambda(openWebsiteSelection) },
                    )
                    SettingsItem(
                        title = { Text(text = stringResource(id = R.string.settings_language)) },
                        trailing = { LanguageLabelContent(viewState)() },
                        onClick = remember(openLanguageSelection) { LanguageItemClickLambda(openLanguageSelection) },
                    )
                    SettingsItem(
                        title = { Text(text = stringResource(id = R.string.settings_currency)) },
                        trailing = { CurrencyLabelContent(viewState)() },
                        onClick = remember(openCurrencySelection) { WebsiteItemClickLambda(openCurrencySelection) },
                    )

                    // The account row is composed only while iamUser is true, and unlike the rows
                    // above it has no trailing label.
                    if (viewState.iamUser) {
                        SettingsItem(
                            title = { Text(text = stringResource(id = R.string.settings_account)) },
                            onClick = remember(openAccountHandling) { SettingsItemClickLambda(openAccountHandling) },
                        )
                    }
                    // The developer console row is composed only while debugClient is true. The
                    // version text below receives the same callback whatever this flag holds.
                    if (viewState.debugClient) {
                        SettingsItem(
                            title = { Text(text = stringResource(id = R.string.settings_developer_console)) },
                            onClick = remember(openDeveloperConsole) { ThemeItemClickLambda(openDeveloperConsole) },
                        )
                    }
                }
                // Placed outside the scrolling column, so the version text does not scroll and
                // gets none of the scaffold padding.
                DevConsoleToggleText(viewState.appVersion, openDeveloperConsole)
            }
        }
    )
}

@Composable
fun DevConsoleToggleText(
    text: String,
    openDeveloperConsole: () -> Unit,
) {
    Surface {
        // Taps on the version text are counted to reach the developer console.
        val tapTime = remember { mutableStateOf(0L) }
        // Both values start at zero and live only as long as this Surface stays in composition.
        // Leaving the screen resets them.
        val tapCount = remember { mutableStateOf(0) }

        // The text spans the full width with 48dp vertical padding, which gives a large tap
        // target. indication = null suppresses the ripple, so taps leave no visual feedback.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 48.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = remember(tapTime, tapCount, openDeveloperConsole) {
                        // The keys are the remembered state holders, which keep the same identity
                        // across recompositions. The wrapper is therefore rebuilt only when
                        // openDeveloperConsole changes.
                        TapCounterLambda(tapTime, tapCount, openDeveloperConsole)
                    },
                ),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption,
        )
    }
}

/**
 * The same modifier parameter is chained into the outer column, both rows and the icon box, so
 * anything passed in applies at each of those levels. The whole item, divider included, is one
 * click target.
 */
@Composable
fun SettingsItem(
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    title: @Composable () -> Unit,
    trailing: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    Column(modifier.clickable(onClick = onClick)) {
        // Rows are at least 64dp tall but grow if the title or trailing content needs more room.
        Row(
            modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 64.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With an icon the box is a 64dp square holding it. Without one it shrinks to 16dp
                // and serves only as the start inset.
                Box(
                    modifier.size(if (icon != null) 64.dp else 16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    if (icon != null) {
                        // The icon is drawn at medium content alpha, dimmer than the title.
                        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                            icon()
                        }
                    }
                }
                Row(
                    modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ProvideTextStyle(MaterialTheme.typography.subtitle1) {
                        title()
                    }
                    // This weighted spacer takes all free width, pushing the trailing label and
                    // arrow to the end of the row.
                    Spacer(Modifier.weight(1f))
                    if (trailing != null) {
                        // The trailing label uses a smaller style and medium alpha, so it reads as
                        // secondary to the title.
                        ProvideTextStyle(MaterialTheme.typography.subtitle2) {
                            CompositionLocalProvider(
                                LocalContentAlpha provides ContentAlpha.medium,
                                content = trailing,
                            )
                        }
                    }
                    Spacer(Modifier.width(4.dp))
                    // The arrow is decorative. Its null contentDescription keeps accessibility
                    // services from announcing it.
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = AppTheme.colors.onSurface,
                    )
                    // End inset matching AppDimens.iconSize after the arrow.
                    Spacer(Modifier.width(AppDimens.iconSize))
                }
            }
        }
        // Every item ends with a divider, so stacked items are separated without extra code at the
        // call site.
        Divider()
    }
}

/**
 * The row and the RadioButton each get their own remembered wrapper around onClick, so tapping
 * either runs the caller's action. The row's selectable modifier also reports the selected flag
 * for accessibility.
 */
@Composable
fun SettingsRadioButton(
    modifier: Modifier = Modifier,
    text: @Composable () -> Unit,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Surface {
        Column {
            Row(
                modifier
                    .fillMaxWidth()
                    .selectable(selected = selected, onClick = remember(onClick) { RadioClickLambda(onClick) })
                    .defaultMinSize(minHeight = 64.dp)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                ) {
                    ProvideTextStyle(MaterialTheme.typography.subtitle1) {
                        // SettingsRadioContent builds a composable from the caller's text slot,
                        // which is invoked here under subtitle1 styling.
                        SettingsRadioContent(text, 0)()
                    }
                }
                // Selected radio buttons take the app theme's primary color. Other states keep the
                // RadioButtonDefaults colors.
                RadioButton(
                    selected = selected,
                    onClick = remember(onClick) { RadioSelectLambda(onClick) },
                    colors = RadioButtonDefaults.colors(selectedColor = AppTheme.colors.primary),
                )
            }
            // A divider separates consecutive radio rows, matching the SettingsItem layout.
            Divider()
        }
    }
}
