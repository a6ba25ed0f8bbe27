/*
 * Draws a loading indicator of three dots that fade in and out one after another.
 * BrariviaDotsLoader asks animateAlphaWithDelay for one alpha State per dot, each backed by its
 * own infinite transition. It lays the dots out in a centred Row, and Dot reads each value. The
 * stagger comes only from each animation's start offset, while all dots share one 600 ms keyframe
 * cycle.
 */
package com.brarivia.designsystem.composable

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brarivia.designsystem.core.Dimens

/**
 * This is when alpha peaks inside each cycle, duration is one full fade cycle, and dotCount is how
 * many dots are drawn.
 */
const val delayInMillis = 200
const val duration = 600
const val dotCount = 3

@Composable
fun BrariviaDotsLoader(
    modifier: Modifier = Modifier,
    size: Dp = 12.dp,
) {
    // Dot i is delayed by i * 200 ms, and each peak comes 200 ms into a cycle. The dots therefore
    // reach full opacity at 200, 400 and 600 ms, so the highlight moves left to right.
    val alphas = List(dotCount) { index ->
        val delay = index * 200

        animateAlphaWithDelay(delay)
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each dot has a spacer on both sides, so neighbouring dots sit two paddingExtraSmall
        // widths apart.
        alphas.forEach { alpha ->
            Spacer(modifier = Modifier.width(Dimens.paddingExtraSmall))
            Dot(
                alpha = alpha.value,
                size = size,
            )
            Spacer(modifier = Modifier.width(Dimens.paddingExtraSmall))
        }
    }
}

@Composable
fun animateAlphaWithDelay(delay: Int): State<Float> {
    val transition = rememberInfiniteTransition(
        label = "animatedLoader"
    )
    // The start and target are both 0.1f, so the keyframes alone shape the motion: alpha rises
    // linearly to 1.0f, then falls back before repeating.
    return transition.animateFloat(
        initialValue = 0.1f,
        targetValue = 0.1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = duration

                0.1f at 0 using LinearEasing
                1.0f at delayInMillis using LinearEasing
                0.1f at duration
            },
            initialStartOffset = StartOffset(delay)
        ),
        label = "animatedLoader"
    )
}

@Composable
private fun Dot(
    alpha: Float,
    size: Dp
) {
    // Alpha is applied before background, so the fade also dims the primary-coloured circle drawn
    // after it.
    Spacer(
        modifier = Modifier
            .size(size)
            .alpha(alpha)
            .background(
                color = MaterialTheme.colorScheme.primary,
                shape = CircleShape
            )
    )
}

@Preview(showBackground = true)
@Composable
fun BrariviaDotsLoaderPreview() {
    BrariviaDotsLoader()
}
