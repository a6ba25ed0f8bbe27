/*
 * Draws a five-star rating. RatingBar turns one Float rating into a fill fraction for each star
 * and lays out five RatingStar composables in a row. Each RatingStar makes a square box as tall as
 * the row and clips it to starShape. On a Canvas it strokes a star outline and, for a positive
 * fraction, fills a copy of the star clipped from the left edge. The Canvas code and
 * starPathFactory build the same ten-point star: outer radius size/1.8, inner radius outer/2.5,
 * centre at half the width and 11/20 of the height.
 */
package widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.dp

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun RatingBar(
    rating: Float,
    modifier: Modifier = Modifier,
    filledColor: Color = MaterialTheme.colors.onPrimary,
    emptyColor: Color = MaterialTheme.colors.secondary,
) {
    Row(
        modifier = modifier.wrapContentWidth(),
    ) {
        (1..5).forEach { index ->
            val starFill =
                when {
                    // Stars whose index is below the rating are full, so a rating of 3.5 gives a
                    // fill of 1 to stars 1 to 3.
                    rating > index -> 1f
                    // For rating 3.5, star 4 gives 4 % 3.5 = 0.5, which is below 1, so its fill is
                    // 3.5 - 3 = 0.5. Star 5 gives 1.5 and falls through to 0. For a whole rating
                    // of 3, star 3 gives 3 % 3 = 0 and a fill of 1. A zero rating makes the
                    // remainder NaN, so every comparison fails and all stars get 0.
                    index % rating < 1 -> rating - (index - 1f)
                    else -> 0f
                }
            RatingStar(
                rating = starFill,
                filledColor = filledColor,
                emptyColor = emptyColor,
            )
        }
    }
}

@Composable
fun RatingStar(
    rating: Float,
    filledColor: Color = MaterialTheme.colors.onPrimary,
    emptyColor: Color = MaterialTheme.colors.secondary,
) {
    // Fills the row height, leaves 8dp after each star, keeps the box square and clips everything
    // drawn inside it to the star shape.
    BoxWithConstraints(
        modifier =
            Modifier
                .fillMaxHeight()
                .padding(end = 8.dp)
                .aspectRatio(1f)
                .clip(starShape),
    ) {
        // The canvas is as wide as the box allows, and the geometry below uses its smaller side.
        Canvas(modifier = Modifier.size(maxWidth)) {
            val starPath = Path()
            // With a 100px side, the outer radius is about 55.6, the inner radius about 22.2 and
            // the centre (50, 55), so the top point sits near y = -0.6.
            val size = this.size.minDimension
            val outerRadius = size.div(1.8f)
            val innerRadius = outerRadius.div(2.5)
            val centerX = size.div(2)
            val centerY = size.div(20) * 11
            // Because y grows downward on screen, 3π/2 points straight up. Each π/5 step
            // alternates between outer and inner points, ten in all, and covers 2π by the end.
            var startAngle = 3 * PI / 2

            val rotationAngle = PI / 5

            // The path starts at the top point, and the first lineTo lands on that same spot.
            starPath.moveTo(centerX, (centerY - outerRadius))
            repeat(5) {
                starPath.lineTo(
                    x = (centerX + cos(startAngle) * outerRadius).toFloat(),
                    y = (centerY + sin(startAngle) * outerRadius).toFloat(),
                )
                startAngle += rotationAngle
                starPath.lineTo(
                    x = (centerX + cos(startAngle) * innerRadius).toFloat(),
                    y = (centerY + sin(startAngle) * innerRadius).toFloat(),
                )
                startAngle += rotationAngle
            }
            starPath.close()

            // The outline is stroked in filledColor whatever the rating.
            drawPath(
                path = starPath,
                brush = SolidColor(filledColor),
                style =
                    Stroke(
                        width = 4.dp.value,
                    ),
            )

            // A positive rating fills that share of the star, from the left
            if (rating > 0) {
                val filledPath = Path()

                filledPath.moveTo(centerX, (centerY - outerRadius))

                // Reset so the fill path starts again at the top point.
                startAngle = 3 * PI / 2

                repeat(5) {
                    filledPath.lineTo(
                        x = (centerX + cos(startAngle) * outerRadius).toFloat(),
                        y = (centerY + sin(startAngle) * outerRadius).toFloat(),
                    )
                    startAngle += rotationAngle
                    filledPath.lineTo(
                        x = (centerX + cos(startAngle) * innerRadius).toFloat(),
                        y = (centerY + sin(startAngle) * innerRadius).toFloat(),
                    )
                    startAngle += rotationAngle
                }
                filledPath.close()

                // The interior is filled with filledColor, and only when rating is positive.
                clipRect(right = size * rating) {
                    // clipRect keeps only x from 0 to size * rating, so a 100px side and a rating
                    // of 0.5 fill the left 50px.
                    drawPath(
                        path = filledPath,
                        brush = SolidColor(filledColor),
                        style = Fill,
                    )
                }
            }
        }
    }
}

/**
 * The shape for the clip in RatingStar. It rebuilds the star for whatever size it gets, using the
 * smaller dimension so the star fits a box that is not square.
 */
private val starShape =
    GenericShape { size, _ ->
        val scaledPath = starPathFactory(size.minDimension)
        addPath(scaledPath)
    }

private val starPathFactory: (Float) -> Path = { size ->
    Path().apply {
        val outerRadius = size.div(1.8f)
        val innerRadius = outerRadius.div(2.5)
        val centerX = size.div(2)
        val centerY = size.div(20) * 11
        // The angle between each outer point and the inner point after it, in radians.
        val rotationAngle = 0.6283185307179586
        var startAngle = 3 * PI / 2

        moveTo(centerX, centerY - outerRadius)

        repeat(5) {
            lineTo(
                x = (centerX + cos(startAngle) * outerRadius).toFloat(),
                y = (centerY + sin(startAngle) * outerRadius).toFloat(),
            )
            startAngle += rotationAngle
            lineTo(
                x = (centerX + cos(startAngle) * innerRadius).toFloat(),
                y = (centerY + sin(startAngle) * innerRadius).toFloat(),
            )

            startAngle += rotationAngle
        }

        // close joins the last inner point back to the top point.
        close()
    }
}
