/*
 * Shows a drawable as a partly transparent image, at 75% alpha and 80 by 40 dp unless resized,
 * with small horizontal padding around it.
 */
package com.brarivia.designsystem.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brarivia.designsystem.core.Dimens

@Composable
fun Watermark(
    modifier: Modifier = Modifier,
    painterResourceId: Int,
    width: Dp = 80.dp,
    height: Dp = 40.dp,
) {
    Box(
        modifier = modifier
            .padding(horizontal = Dimens.paddingSmall)
    ) {
        // A null content description marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = painterResourceId),
            contentDescription = null,
            modifier = Modifier.size(width = width, height = height),
            alpha = .75f
        )
    }
}
