/*
 * Wraps the Material 3 buttons as the design system's four styles: filled primary, tonal, outlined
 * and text buttons. Each style has two overloads. The slot overload passes a RowScope content
 * lambda straight to the Material button and fixes the style's colors from
 * MaterialTheme.colorScheme. The text overload takes a text slot and an optional leading icon,
 * picks the content padding, and hands both slots to the private BrariviaButtonContent, which lays
 * out the icon and the text inside the button's row. The preview functions render enabled,
 * disabled and error states in light and dark themes inside BrariviaMaterialTheme.
 */
package com.brarivia.designsystem.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.brarivia.designsystem.core.BrariviaMaterialTheme

/**
 * Primary button for Compose
 *
 */

@Composable
fun BrariviaButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // Only the container color is overridden, with the theme's primary color. The content color
    // and both disabled colors come from Material's buttonColors defaults.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * When leadingIcon is non-null, the contentPadding argument is ignored. For example, a call with
 * custom padding and an icon gets ButtonWithIconContentPadding, while the same call without an
 * icon keeps the custom padding.
 */
@Composable
fun BrariviaButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: @Composable () -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) {
    // The trailing lambda selects the slot overload, since that overload is the only one whose
    // last parameter is a RowScope content lambda.
    BrariviaButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        contentPadding = if (leadingIcon != null) ButtonDefaults.ButtonWithIconContentPadding else contentPadding
    ) {
        // This runs in the button's RowScope, so the icon Box and the text Box emitted by
        // BrariviaButtonContent sit side by side.
        BrariviaButtonContent(text, leadingIcon)
    }
}

/**
 * Secondary button for Compose
 *
 */
@Composable
fun BrariviaTonalButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    colors: ButtonColors = ButtonDefaults.filledTonalButtonColors(
        contentColor = MaterialTheme.colorScheme.onSurface
    ),
    content: @Composable RowScope.() -> Unit
) {
    // The default colors argument reads MaterialTheme when the default is evaluated at the call
    // site. It therefore follows the surrounding theme, and a caller-supplied ButtonColors
    // replaces it entirely.
    FilledTonalButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * Unlike the primary and outlined text overloads, this one takes no contentPadding or colors. It
 * always uses one of the two ButtonDefaults paddings and the slot overload's default tonal colors.
 */
@Composable
fun BrariviaTonalButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: @Composable () -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null
) {
    BrariviaTonalButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        contentPadding = if (leadingIcon != null) ButtonDefaults.ButtonWithIconContentPadding else ButtonDefaults.ContentPadding
    ) {
        BrariviaButtonContent(text, leadingIcon)
    }
}

/**
 * Shows the tonal style with an icon while enabled, and with text only while disabled.
 */
@PreviewLightDark
@Composable
fun BrariviaTonalButtonPreview() {
    BrariviaMaterialTheme {
        Column(
            modifier = Modifier
                .padding(all = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            BrariviaTonalButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { },
                text = { Text("Secondary Enabled") },
                leadingIcon = {
                    Icon(
                        Icons.Default.Add,
                        contentDescription = ""
                    )
                }
            )

            BrariviaTonalButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
                text = { Text("Secondary Disabled") },
                enabled = false
            )
        }
    }
}

/**
 * Secondary button for Compose
 *
 */
@Composable
fun BrariviaOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // The error color replaces onSurface for the enabled content color only. When the button is
    // disabled, outlinedButtonColors keeps Material's default disabled content color.
    val outlinedButtonContentColor =
        if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface
    // The border width comes from BrariviaButtonDefaults rather than the Material default, so every
    // outlined button shares one width.
    val outlinedButtonBorderWidth = BrariviaButtonDefaults.OutlinedButtonBorderWidth
    // The branches are checked in order, so isError wins over enabled. A disabled error button
    // still draws the error border. A disabled normal button draws surface at 0.12 alpha, and an
    // enabled one draws the outline color.
    val outlinedButtonBorderColor = when {
        isError -> MaterialTheme.colorScheme.error
        enabled -> MaterialTheme.colorScheme.outline
        else -> MaterialTheme.colorScheme.surface.copy(alpha = .12f)
    }
    // The border is built from the values above on each composition, so changes to isError or
    // enabled update it.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = outlinedButtonContentColor
        ),
        border = BorderStroke(outlinedButtonBorderWidth, outlinedButtonBorderColor),
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * This overload uses the same padding rule as the primary text overload: an icon overrides any
 * contentPadding passed in. isError is forwarded unchanged.
 */
@Composable
fun BrariviaOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    text: @Composable () -> Unit,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    leadingIcon: (@Composable () -> Unit)? = null
) {
    BrariviaOutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        isError = isError,
        contentPadding = if (leadingIcon != null) ButtonDefaults.ButtonWithIconContentPadding else contentPadding
    ) {
        BrariviaButtonContent(text, leadingIcon)
    }
}

/**
 * Shows the outlined style with an icon while enabled, and with text only while disabled.
 */
@PreviewLightDark
@Composable
fun BrariviaOutlinedButtonPreview() {
    BrariviaMaterialTheme {
        Column(
            modifier = Modifier
                .padding(all = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            BrariviaOutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { },
                text = { Text("Secondary Enabled") },
                leadingIcon = {
                    Icon(
                        Icons.Default.Add,
                        contentDescription = ""
                    )
                }
            )

            BrariviaOutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
                text = { Text("Secondary Disabled") },
                enabled = false
            )
        }
    }
}

/**
 * The first button sets isError with an icon and is enabled. The second is disabled and not in
 * error, so it shows the 0.12-alpha surface border.
 */
@PreviewLightDark
@Composable
fun BrariviaOutlinedErrorButtonPreview() {
    BrariviaMaterialTheme {
        Column(
            modifier = Modifier
                .padding(all = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            BrariviaOutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { },
                text = { Text("Secondary Enabled") },
                isError = true,
                leadingIcon = {
                    Icon(
                        Icons.Default.Add,
                        contentDescription = ""
                    )
                }
            )

            BrariviaOutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
                text = { Text("Secondary Disabled") },
                enabled = false
            )
        }
    }
}

/**
 * Tertiary button for Compose
 *
 */
@Composable
fun BrariviaTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    // No contentPadding is exposed, so TextButton's own default padding always applies. Only the
    // enabled content color is changed, to onSurface.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(
            contentColor = MaterialTheme.colorScheme.onSurface
        ),
        content = content
    )
}

/**
 * This text-slot overload leaves the padding alone, so adding a leading icon does not switch to
 * the icon padding as the other styles do.
 */
@Composable
fun BrariviaTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: @Composable () -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null
) {
    // Positional arguments map in order onto the slot overload's onClick, modifier and enabled.
    // The trailing lambda fills its content slot.
    BrariviaTextButton(onClick, modifier, enabled) { BrariviaButtonContent(text, leadingIcon) }
}

/**
 * Emits at most two children into the caller's row: the icon, then the text. Whether leadingIcon
 * is null decides both whether the icon is emitted and whether the text gets spacing before it.
 */
@Composable
private fun BrariviaButtonContent(
    text: @Composable () -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null
) {
    leadingIcon?.let {
        // sizeIn caps only the icon's height, at ButtonDefaults.IconSize. The width is
        // unconstrained, and a smaller icon keeps its own size.
        Box(modifier = Modifier.sizeIn(maxHeight = ButtonDefaults.IconSize)) {
            it()
        }
    }
    // Start padding of IconSpacing applies only when an icon precedes the text. Without one it is
    // 0.dp, so the text begins right at the button's content padding.
    Box(modifier = Modifier.padding(start = if (leadingIcon != null) ButtonDefaults.IconSpacing else 0.dp)) {
        text()
    }
}

/**
 * Shows the primary style enabled and disabled, then the text style enabled and disabled, with a
 * leading icon on all four buttons.
 */
@PreviewLightDark
@Composable
fun BrariviaButtonPreview() {
    BrariviaMaterialTheme {
        Column(
            modifier = Modifier
                .padding(all = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            BrariviaButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { },
                text = { Text("Primary Enabled") },
                leadingIcon = {
                    Icon(
                        Icons.Default.Add,
                        contentDescription = ""
                    )
                }
            )

            BrariviaButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
                text = { Text("Primary Disabled") },
                leadingIcon = {
                    Icon(
                        Icons.Default.Add,
                        contentDescription = ""
                    )
                },
                enabled = false
            )

            BrariviaTextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { },
                text = { Text("Inverse Enabled") },
                leadingIcon = {
                    Icon(
                        Icons.Default.Add,
                        contentDescription = ""
                    )
                }
            )

            BrariviaTextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
                text = { Text("Inverse Disabled") },
                leadingIcon = {
                    Icon(
                        Icons.Default.Add,
                        contentDescription = ""
                    )
                },
                enabled = false
            )
        }
    }
}

/**
 * Shows the same four buttons as BrariviaButtonPreview: primary and text styles, enabled and
 * disabled, each with a leading icon.
 */
@PreviewLightDark
@Composable
fun BrariviaButtonLeadingIconPreview() {
    BrariviaMaterialTheme {
        Column(
            modifier = Modifier
                .padding(all = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            BrariviaButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { },
                text = { Text("Primary Enabled") },
                leadingIcon = {
                    Icon(
                        Icons.Default.Add,
                        contentDescription = ""
                    )
                }
            )

            BrariviaButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
                text = { Text("Primary Disabled") },
                leadingIcon = {
                    Icon(
                        Icons.Default.Add,
                        contentDescription = ""
                    )
                },
                enabled = false
            )

            BrariviaTextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { },
                text = { Text("Inverse Enabled") },
                leadingIcon = {
                    Icon(
                        Icons.Default.Add,
                        contentDescription = ""
                    )
                }
            )

            BrariviaTextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
                text = { Text("Inverse Disabled") },
                leadingIcon = {
                    Icon(
                        Icons.Default.Add,
                        contentDescription = ""
                    )
                },
                enabled = false
            )
        }
    }
}
