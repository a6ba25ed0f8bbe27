/*
 * Draws a row of five stars that together show a fractional rating. RatingBar turns the overall
 * rating into one fill fraction per star and passes it to RatingStar. RatingStar strokes a
 * five-pointed star on a Canvas and then fills a copy of it, clipped from the left edge to that
 * fraction. The star's box is clipped to starShape, which starPath builds with the same geometry,
 * so both drawings stay inside the star outline.
 */
package com.brarivia.designsystem.composable

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun RatingBar(
    rating: Float,
    modifier: Modifier = Modifier,
    starColor: Color = MaterialTheme.colorScheme.primary,
    ratingColor: Color = MaterialTheme.colorScheme.tertiary,
) {
    Row(modifier = modifier.wrapContentWidth()) {
        for (i in 1..5) {
            // For rating 3.5, stars 1 to 3 get 1, star 4 gets 4 % 3.5 = 0.5, giving 3.5 - 3 = 0.5,
            // and star 5 gets 0 because 5 % 3.5 = 1.5. Some later stars can get a negative value,
            // such as star 3 for rating 1.5 (3 % 1.5 = 0, then 1.5 - 2). RatingStar draws no fill
            // for these.
            val filled =
                when {
                    rating > i -> 1f
                    i % rating < 1f -> rating - (i - 1)
                    else -> 0f
                }

            RatingStar(
                rating = filled,
                strokeColor = starColor,
                ratingColor = ratingColor,
            )
        }
    }
}

@Composable
fun RatingStar(
    rating: Float,
    strokeColor: Color = MaterialTheme.colorScheme.primary,
    ratingColor: Color = MaterialTheme.colorScheme.tertiary,
) {
    // The width is filled and then aspectRatio(1f) makes the box square. The end padding of 8dp
    // spaces the stars apart.
    BoxWithConstraints(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(end = 8.dp)
                .aspectRatio(1f)
                .clip(starShape),
        content = {
            Canvas(modifier = Modifier.size(maxWidth)) {
                // For width 100, the outer radius is about 55.6, the inner radius is about 22.2
                // and the centre is at (50, 55). The lowest points, at 54° and 126°, land near y =
                // 100 and the top point lands near y = 0.
                val outerRadius = size.width / 1.8f
                val innerRadius = outerRadius / 2.5
                val centerX = size.width / 2
                val centerY = size.width / 20 * 11
                // Because y grows downward, 3π/2 points straight up. Each loop pass adds an outer
                // vertex and then an inner vertex, 36° apart, so five passes trace all ten
                // corners.
                val startAngle = Math.PI * 3 / 2
                var rotation = startAngle
                val path = Path()
                path.moveTo(
                    centerX,
                    (centerY - outerRadius).toFloat(),
                )
                for (i in 0 until 5) {
                    path.lineTo(
                        (centerX + outerRadius * cos(rotation)).toFloat(),
                        (centerY + outerRadius * sin(rotation)).toFloat(),
                    )
                    rotation += Math.PI / 5
                    path.lineTo(
                        (centerX + innerRadius * cos(rotation)).toFloat(),
                        (centerY + innerRadius * sin(rotation)).toFloat(),
                    )
                    rotation += Math.PI / 5
                }
                path.close()
                drawPath(path = path, brush = SolidColor(strokeColor), style = Stroke(width = 4f))

                // a positive rating fills the star from the left, up to its fraction of the width
                if (rating > 0) {
                    val ratingPath = Path()
                    ratingPath.moveTo(
                        centerX,
                        (centerY - outerRadius).toFloat(),
                    )
                    // The outline loop has already advanced rotation by 2π, so it is reset here so
                    // that the fill path traces the same corners.
                    rotation = startAngle
                    for (i in 0 until 5) {
                        ratingPath.lineTo(
                            (centerX + outerRadius * cos(rotation)).toFloat(),
                            (centerY + outerRadius * sin(rotation)).toFloat(),
                        )
                        rotation += Math.PI / 5
                        ratingPath.lineTo(
                            (centerX + innerRadius * cos(rotation)).toFloat(),
                            (centerY + innerRadius * sin(rotation)).toFloat(),
                        )
                        rotation += Math.PI / 5
                    }
                    ratingPath.close()
                    // A fraction of 0.5 on a 100-pixel star fills only x from 0 to 50. A fraction
                    // of 1 fills the whole star.
                    clipRect(right = size.width * rating) {
                        drawPath(path = ratingPath, brush = SolidColor(ratingColor), style = Fill)
                    }
                }
            }
        },
    )
}

/**
 * GenericShape calls the lambda with the size it is laid out at, so the clip follows the star's
 * actual width.
 */
private val starShape =
    GenericShape { size, _ ->
        this.addPath(starPath(size.width))
    }

/**
 * This repeats the Canvas geometry so that the clip outline matches the stroked and filled star.
 */
private val starPath = { width: Float ->
    val path = Path()
    val outerRadius = width / 1.8f
    val innerRadius = outerRadius / 2.5
    val centerX = width / 2
    val centerY = width / 20 * 11
    val startAngle = Math.PI * 3 / 2 // start from top
    var rotation = startAngle
    path.moveTo(
        centerX,
        (centerY - outerRadius).toFloat(),
    ) // first point
    for (i in 0 until 5) {
        path.lineTo(
            (centerX + outerRadius * cos(rotation)).toFloat(),
            (centerY + outerRadius * sin(rotation)).toFloat(),
        )
        rotation += Math.PI / 5
        path.lineTo(
            (centerX + innerRadius * cos(rotation)).toFloat(),
            (centerY + innerRadius * sin(rotation)).toFloat(),
        )
        rotation += Math.PI / 5
    }
    path.close()
    path
}

@Preview
@Composable
fun RatingBarPreview() {
    val modifier =
        Modifier
            .fillMaxWidth()
            .background(Color.White)

    Column(modifier = modifier) {
        // A rating of 4 draws four full stars and one empty outline.
        RatingBar(rating = 4f, Modifier.height(20.dp))
    }
}
