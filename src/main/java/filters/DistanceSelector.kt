/*
 * Maps a 0 to 100 slider value onto a list of distance choices, and back again, by cutting the
 * range into equal percentage steps with one step per choice. findSelection and formatLabel build
 * the same step set, look up a key with nextKeyFor, and resolve that key to a list entry. Both
 * treat slider values of 90 and above as having no distance limit. formatSelectedDistance labels a
 * choice found by its id, and sliderPositionFor gives the step at which a choice starts.
 */
package filters

import android.content.Context
import app.analytics.TextFormatter
import app.avatar.nextKeyFor
import app.filter.FilterItem
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.filter.FilterSelection

class DistanceSelector {
    companion object DistanceSelectorHelper {

        fun findSelection(
            sliderValue: Float,
            distanceSelection: List<FilterSelection.DistanceSelection>
        ): FilterSelection.DistanceSelection? {
            // Each step is index * 100 / size, added in insertion order, so a step's position in
            // the set matches its entry's position in the list; with 4 entries the steps are 0,
            // 25, 50 and 75.
            val finalTimeSteps = LinkedHashSet<Float>().apply {
                repeat(distanceSelection.size) { index ->
                    add(index * 100f / distanceSelection.size)
                }
            }
            val nextKey: Float = finalTimeSteps.nextKeyFor(sliderValue) ?: 100f
            // Values from 90 upward mean no distance limit, so no entry is returned.
            return if (sliderValue < 90) {
                distanceSelection[finalTimeSteps.indexOf(nextKey)]
            } else {
                null
            }
        }

        fun formatLabel(
            context: Context,
            sliderValue: Float,
            distanceSelection: List<FilterSelection.DistanceSelection>
        ): String {
            val finalTimeSteps = LinkedHashSet<Float>().apply {
                repeat(distanceSelection.size) { index ->
                    add(index * 100f / distanceSelection.size)
                }
            }
            val nextKey: Float = finalTimeSteps.nextKeyFor(sliderValue) ?: 100f
            return if (sliderValue < 90) {
                "${distanceSelection[finalTimeSteps.indexOf(nextKey)].distance} ${
                    TextFormatter.unitLabel(
                        context,
                        distanceSelection.last().unit
                    )
                }"
            } else {
                context.getString(R.string.any)
            }
        }

        fun formatSelectedDistance(
            context: Context,
            distanceId: Double?,
            distanceSelection: List<FilterSelection.DistanceSelection>
        ): String {
            // A null id and an id that matches no entry both give the "any" label.
            return distanceId?.let { id ->
                val selectedDistance = distanceSelection.firstOrNull { it.id == id }
                selectedDistance?.let {
                    "${it.distance} ${TextFormatter.unitLabel(context, it.unit)}"
                } ?: context.getString(R.string.any)
            } ?: context.getString(R.string.any)
        }

        fun sliderPositionFor(
            filter: FilterItem.Distance,
            selection: FilterSelection.DistanceSelection
        ): Float {
            val finalDistanceValues = LinkedHashSet<Float>().apply {
                // Create the percentage partitions of the range (and add 100 as upper bound)
                repeat(filter.distanceSelection.size) { index ->
                    add(index * 100f / filter.distanceSelection.size)
                }
                // With 4 entries the set becomes 0, 25, 50, 75 and 100, so the entry at index 2
                // maps to slider position 50.
                add(100f)
            }
            // Pick the partition at the selection's position
            return finalDistanceValues.elementAt(filter.distanceSelection.indexOf(selection))
        }
    }
}
