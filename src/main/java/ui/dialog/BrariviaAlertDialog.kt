/*
 * Wraps the Material AlertDialog with two text buttons. The dismiss button and the dialog's own
 * dismiss request both call onDismiss, so callers handle a single close path.
 */
package ui.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/**
 * The app's confirmation dialog: an optional title and text, a confirm and a dismiss button.
 * Tapping outside or pressing back counts as dismissing.
 */
@Composable
fun BrariviaAlertDialog(
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    confirmText: String,
    onConfirm: () -> Unit,
    dismissText: String,
    onDismiss: () -> Unit,
) {
    // title and text are passed through as given, and a null one leaves that slot out of the
    // dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title,
        text = text,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } },
    )
}
