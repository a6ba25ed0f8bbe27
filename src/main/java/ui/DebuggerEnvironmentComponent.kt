/*
 * Renders a debug panel section for viewing and replacing an instance identifier.
 * DebuggerEnvironmentComponent collects the view model's state flow and shows the editor only
 * while the state is Initialized, seeding it with that state's analyticsIdentifier.
 * CustomUUIDComponent keeps the typed text in local state. Its redo icon fills in a random UUID,
 * and its save icon parses the text and hands the UUID to
 * DebuggerActions.onAnalyticsIdentifierSaved. Text that does not parse produces a short toast
 * instead of a save.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import android.widget.Toast
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.profile.debugger.DebuggerActions
import com.brarivia.brarivia.ui.profile.debugger.DebuggerViewModel
import app.compose.lifecycle.rememberFlowWithLifecycle
import modifiers.coloredShadow
import app.theme.AccentColor
import app.theme.AppTheme
import app.theme.AppDimens as Dimens
import java.util.UUID

@Composable
internal fun CustomUUIDComponent(
    initial: String,
    debuggerActions: DebuggerActions) {
    // remember has no key, so initial is read only on first composition; a later initial value
    // does not overwrite what the user typed unless this composable leaves and re-enters
    // composition.
    var value by remember { mutableStateOf(initial) }
    // Read here because the click lambdas below are not composable and cannot read LocalContext
    // themselves; the save handler needs it for the toast.
    val context = LocalContext.current


    Row(
        modifier = Modifier
            .padding(
                vertical = 32.dp,
                horizontal = 0.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Any text is accepted while typing; validity is checked only when save is tapped.
        TextField(
            value = value,
            onValueChange = { value = it },
            modifier = Modifier.weight(1f),
            label = { Text("Instance identifier") }
        )

        Icon(
            painter = painterResource(R.drawable.ic_redo),
            contentDescription = "Regenerate",
            modifier = Modifier
                .size(32.dp)
                .padding(horizontal = 8.dp)
                .clickable {
                    // Only replaces the field's text; nothing is saved until the save icon is
                    // tapped.
                    value = UUID.randomUUID().toString()
                },
            tint = AccentColor
        )
        // Saves the entered identifier, or shows a toast if it is not a valid UUID
        Icon(
            imageVector = Icons.Filled.Save,
            contentDescription = "Regenerate",
            modifier = Modifier
                .size(36.dp)
                .padding(horizontal = 8.dp)
                .clickable {
                    try {
                        // Throws IllegalArgumentException for malformed text, for example "abc" or
                        // an empty field, which sends control to the catch branch below.
                        val id = UUID.fromString(value)
                        // Reached only after a successful parse, so the action always receives a
                        // real UUID, never raw text.
                        debuggerActions.onAnalyticsIdentifierSaved(id)
                    } catch (e: IllegalArgumentException) {
                        context.invalidUuidToast()
                    }
                },
            tint = AccentColor
        )
    }
}

@Composable
fun DebuggerEnvironmentComponent(
    modifier: Modifier = Modifier,
    model: DebuggerViewModel = hiltViewModel()
) {
    // Built on every recomposition; it only forwards saves to deleteInstance on the view model,
    // which drops the current instance and uses the saved id from then on.
    val debuggerActions = DebuggerActions(
        onAnalyticsIdentifierSaved = model::deleteInstance
    )

    // Starts as Uninitialized, so the first frames show only the heading and divider until the
    // flow emits.
    val viewState by rememberFlowWithLifecycle(model.state)
        .collectAsState(initial = DebuggerViewModel.DebuggerState.Uninitialized)

    val typography = AppTheme.typography

    BoxWithConstraints {
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    vertical = 8.dp,
                    horizontal = 0.dp
                )
                .wrapContentHeight(),
            elevation = 0.dp
        ) {
            Column {
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = Dimens.horizontalPadding
                        )
                ) {
                    Text(
                        "Environment Values",
                        modifier = Modifier.padding(top = 8.dp),
                        style = typography.h6
                    )
                    // Binding viewState to a local val lets the Initialized branch smart-cast it
                    // and read analyticsIdentifier.
                    when (
                        val state = viewState
                    ) {
                        DebuggerViewModel.DebuggerState.Uninitialized -> {}
                        is DebuggerViewModel.DebuggerState.Initialized -> {
                            // The identifier from state is only the starting text; edits stay
                            // local to CustomUUIDComponent until saved.
                            CustomUUIDComponent(
                                initial = state.analyticsIdentifier,
                                debuggerActions = debuggerActions)
                        }
                        // After a save the old instance is dropped; the input is not shown again.
                        DebuggerViewModel.DebuggerState.Cleared -> {}
                    }
                }
                Divider(
                    modifier = modifier
                        .padding(top = Dimens.dividerSpacing)
                        .height(4.dp)
                        .alpha(0.3f)
                        .coloredShadow(AccentColor)
                )
            }
        }
    }
}

/**
 * Expression-bodied extension so the catch branch can show the message in one call from the
 * captured context.
 */
private fun Context.invalidUuidToast(): Unit =
    Toast.makeText(this, "Invalid UUID", Toast.LENGTH_SHORT).show()


@Composable
@PreviewFullScreen
@PreviewLocale
private fun UuidInputPreview() {
    AppTheme {
        // Empty initial text and a no-op action; tapping save here fails parsing and shows the
        // toast.
        CustomUUIDComponent("", DebuggerActions(onAnalyticsIdentifierSaved = {}))
    }
}
