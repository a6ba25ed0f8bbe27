/*
 * Draws a card holding three round dots whose transparency pulses in a staggered wave.
 * BrariviaDotsLoader builds one looping alpha state per dot through animateAlphaWithDelay,
 * offsetting each start by 200 ms, and passes the current values to Dot, which paints a 12 dp
 * circle at that alpha. All three loops run on the same 1000 ms cycle, so the stagger holds across
 * repeats.
 */
package widget

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppTheme

@Composable
fun Dot(alpha: Float) {
    Spacer(
        modifier = Modifier
            .size(12.dp)
            .alpha(alpha)
            .background(color = AppTheme.colors.dot, shape = CircleShape)
    )
}

/***
 * Three dots that fade in and out one after another
 *
 * */
@Composable
fun BrariviaDotsLoader(
    modifier: Modifier = Modifier
) {
    val animationDelay = 200
    // Offsets are 0, 200 and 400 ms, so each dot peaks 200 ms after the one before it.
    val alphas = List(3) {
        animateAlphaWithDelay(it * animationDelay)
    }

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(AppDimens.cornerRadius),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.cardBackground)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each dot gets a spacer on both sides, so neighbouring dots sit two dotSpacing widths
            // apart while the outer edges get one.
            alphas.forEach { alpha ->
                Spacer(Modifier.width(AppDimens.dotSpacing))
                Dot(alpha = alpha.value)
                Spacer(Modifier.width(AppDimens.dotSpacing))
            }
        }
    }
}

@Composable
fun animateAlphaWithDelay(delay: Int): State<Float> {
    val infiniteTransition = rememberInfiniteTransition()
    return infiniteTransition.animateFloat(
        initialValue = 0.1f,
        targetValue = 0.1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                // Covers the latest dot's delay (400 ms) plus its 600 ms fade, so every dot shares one cycle.
                durationMillis = 1000
                // Before the delay the value runs from the initial 0.1 to 0.1, so the dot stays
                // dim; for delay 200 it brightens from 200 to 400 ms, then fades back by 800 ms.
                0.1f at delay with LinearEasing
                1f at delay + 200 with LinearEasing
                0.1f at delay + 600
            }
        )
    )
}
