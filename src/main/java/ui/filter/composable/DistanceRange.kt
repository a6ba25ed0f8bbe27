/*
 * One private distance slider is shared by five public wrappers, one for each distance filter.
 * Each wrapper forwards every argument unchanged, so they differ only in name. State stays with
 * the caller: the slider shows selectedMeters and label as given, reports each move through
 * onDistanceChanged and reports the release through onValueChangeFinished.
 */
package ui.filter.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/**
 * A titled distance slider; the label beside the title names the distance the slider stands at.
 */
@Composable
private fun DistanceRange(
    title: String,
    steps: Int,
    selectedMeters: Float,
    range: ClosedFloatingPointRange<Float>,
    label: String,
    onDistanceChanged: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The weight gives the title all leftover width, which pushes the label to the right
            // edge.
            Text(text = title, modifier = Modifier.weight(1f))
            Text(text = label, style = MaterialTheme.typography.subtitle1)
        }
        // Slider steps count the stops between the two ends. For example, 3 steps on 0..400 gives
        // stops at 0, 100, 200, 300 and 400.
        Slider(
            value = selectedMeters,
            onValueChange = onDistanceChanged,
            valueRange = range,
            // A negative count (no choices) is treated as a continuous slider.
            steps = steps.coerceAtLeast(0),
            onValueChangeFinished = onValueChangeFinished,
            colors = SliderDefaults.colors(
                thumbColor = AppTheme.colors.primary,
                activeTrackColor = AppTheme.colors.primary,
            ),
        )
    }
}

/**
 * Every wrapper below is a plain pass-through with DistanceRange's parameter order, so all five
 * must change together when that signature changes.
 */
@Composable
fun BeachDistanceRange(
    title: String,
    steps: Int,
    selectedMeters: Float,
    range: ClosedFloatingPointRange<Float>,
    label: String,
    onDistanceChanged: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
) = DistanceRange(title, steps, selectedMeters, range, label, onDistanceChanged, onValueChangeFinished)

@Composable
fun LakeDistanceRange(
    title: String,
    steps: Int,
    selectedMeters: Float,
    range: ClosedFloatingPointRange<Float>,
    label: String,
    onDistanceChanged: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
) = DistanceRange(title, steps, selectedMeters, range, label, onDistanceChanged, onValueChangeFinished)

@Composable
fun CoastDistanceRange(
    title: String,
    steps: Int,
    selectedMeters: Float,
    range: ClosedFloatingPointRange<Float>,
    label: String,
    onDistanceChanged: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
) = DistanceRange(title, steps, selectedMeters, range, label, onDistanceChanged, onValueChangeFinished)

@Composable
fun SkiAreaDistanceRange(
    title: String,
    steps: Int,
    selectedMeters: Float,
    range: ClosedFloatingPointRange<Float>,
    label: String,
    onDistanceChanged: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
) = DistanceRange(title, steps, selectedMeters, range, label, onDistanceChanged, onValueChangeFinished)

@Composable
fun CityCenterDistanceRange(
    title: String,
    steps: Int,
    selectedMeters: Float,
    range: ClosedFloatingPointRange<Float>,
    label: String,
    onDistanceChanged: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
) = DistanceRange(title, steps, selectedMeters, range, label, onDistanceChanged, onValueChangeFinished)
