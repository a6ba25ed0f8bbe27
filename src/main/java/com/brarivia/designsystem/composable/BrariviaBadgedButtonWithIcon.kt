package com.brarivia.designsystem.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun BadgedButtonWithIcon(
    /** Icon that is always displayed; the badge is drawn over it. */
    icon: @Composable () -> Unit,
    /** Radius for badge. Default is 10.dp */
    badgeSize: Dp = 10.dp,
    /** Text that should be displayed inside the badge. */
    text: String,
    /** Flag to display badge*/
    hasBadge: Boolean = false
) {
    // The colour is read here because the drawBehind lambda is not composable and cannot read the
    // theme.
    val redColor = MaterialTheme.colors.error
    // The icon is padded by badgeSize on start and top only while a badge shows, leaving room for
    // the badge to overhang; e.g. a 10.dp badge shifts the icon 10.dp right and down.
    val offSet = if (hasBadge) badgeSize else 0.dp
    /** The container for the badge */
    Box(contentAlignment = Alignment.TopEnd) {
        // where you should place your other button/icon
        Box(
            modifier = Modifier.padding(start = offSet, top = offSet),
            contentAlignment = Alignment.TopEnd
        ) {
            icon()
        }
        if (hasBadge) {
            // where you place the badge
            Box(
                modifier = Modifier
                    .padding(badgeSize / 2)
                    .align(Alignment.TopEnd)
                    .size(badgeSize * 2)
                    .drawBehind {
                        // drawCircle with the default radius uses half the smaller side, so the
                        // circle fills the square; with 10.dp it is a 20.dp circle inset 5.dp from
                        // the corner.
                        drawCircle(redColor)
                    },
                contentAlignment = Alignment.TopEnd
            ) {
                // circle with content
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}
