/*
 * Draws caller-supplied icon content with an optional circular badge holding short text, plus a
 * preview of it. When showBadge is true, a second box is stacked over the icon in the same outer
 * box. That box is filled with the theme's error color and carries the text in the theme's onError
 * color.
 */
package com.brarivia.designsystem.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brarivia.designsystem.R

@Composable
fun BadgedIcon(icon: @Composable () -> Unit, badgeSize: Dp = 8.dp, text: String, showBadge: Boolean = false) {
    // Read in composition so the draw lambda below can use it
    val badgeColor = MaterialTheme.colors.error
    Box(modifier = Modifier) {
        // Icon
        Box(modifier = Modifier) {
            icon()
        }

        // Badge
        if (showBadge) {
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.TopStart)
                    .size(badgeSize * 2)
                    .drawBehind {
                        drawCircle(color = badgeColor)
                    }
            ) {
                // The text is centered within the badge box and uses the theme's caption style.
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colors.onError,
                    style = MaterialTheme.typography.caption,
                )
            }
        }
    }
}

@Preview
@Composable
fun BadgedIconPreview() {
    BadgedIcon(
        icon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_like),
                contentDescription = "Badged Icon Preview",
            )
        },
        text = "2",
        showBadge = true,
    )
}
