/*
 * Renders a labeled on/off switch row for the design system: an optional headline, then body text
 * beside a switch, then a full-width divider. Four previews cover each mix of header shown or
 * hidden and switch checked or unchecked. The widget keeps no state of its own. It shows the
 * `checked` value it is given and passes each toggle to `onCheckedChange`, so the caller must
 * store the new value and recompose for the switch to move.
 */
package com.brarivia.designsystem.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.brarivia.designsystem.core.Dimens

/**
 * The previews pass an empty callback, so tapping the switch in a preview never changes its state.
 */
@Composable
@Preview
fun BrariviaSwitchPreview() {
    BrariviaSwitchWidget(
        "Brarivia - Switch Header Text",
        "Brarivia - Switch Sub Heading Text",
        false
    ) {

    }
}

@Composable
@Preview
fun BrariviaSwitchCheckedPreview() {
    BrariviaSwitchWidget(
        "Brarivia - Switch Header Text",
        "Brarivia - Switch Sub Heading Text",
        true
    ) {

    }
}

@Composable
@Preview
fun BrariviaSwitchWithoutHeaderPreview() {
    BrariviaSwitchWidget(
        null,
        "Brarivia - Switch Sub Heading Text",
        false
    ) {

    }
}

@Composable
@Preview
fun BrariviaSwitchWithoutHeaderCheckedPreview() {
    BrariviaSwitchWidget(
        null,
        "Brarivia - Switch Sub Heading Text",
        true
    ) {

    }
}

/**
 * `switchText` has no default but follows the defaulted `headerText`, so positional callers must
 * pass a header or null first, as the previews do.
 */
@Composable
fun BrariviaSwitchWidget(
    headerText: String? = null,
    switchText: String,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.paddingLarge)
    ) {
        // A null header skips the headline entirely instead of leaving an empty line.
        headerText?.let {
            Text(
                modifier = Modifier.fillMaxWidth(), text = it,
                style = MaterialTheme.typography.headlineMedium
            )
        }

        Row(
            modifier = Modifier
                .padding(vertical = Dimens.paddingSmall)
        ) {
            // This is the only weighted child, so it takes all the width left after the spacer and
            // switch; the 0.9 value alone does not shrink it.
            Text(
                modifier = Modifier
                    .weight(0.9f)
                    .padding(end = Dimens.paddingSmall),
                text = switchText,
                letterSpacing = 0.6.sp,
                style = MaterialTheme.typography.bodyLarge
            )
            // With the text's end padding, this makes a gap of two `paddingSmall` between label
            // and switch.
            Spacer(modifier = Modifier.width(Dimens.paddingSmall))
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = Dimens.paddingSmall),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colorScheme.primary
                )
            )
        }
        HorizontalDivider(modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.dividerHeight)
            .padding(vertical = Dimens.paddingLarge))

    }
}
