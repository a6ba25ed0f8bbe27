/*
 * Builds the resort's highlights from up to eight optional ratings, checked in a fixed order: snow
 * reliability, beginner, advanced and family friendliness, après-ski, parking, gastronomy and
 * slope variety. Each rating that is present is paired with its localized label and converted to
 * Float; missing ones are skipped. Only the first five collected entries reach the single-column
 * list.
 */
package pelvoria.ui

import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.HighlightsBinding
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia

class PelvoRiaHighlightsComponent(
    private val binding: HighlightsBinding
) {
    fun bindHighlights(pelvoRia: PelvoRia) {
        val valueItems = mutableListOf<TextValue>()

        pelvoRia.details.quality.snowReliability?.let {
            val value = TextValue(
                binding.root.context.getString(R.string.theme_ski_filter_snow_reliability),
                it.toFloat(),
            )
            valueItems.add(value)
        }

        // friendliness can be null as a whole, which skips all three friendliness entries; quality
        // and facilities are read without a null check.
        pelvoRia.details.friendliness?.beginner?.let {
            val value = TextValue(
                binding.root.context.getString(R.string.theme_ski_filter_beginner_friendly),
                it.toFloat(),
            )
            valueItems.add(value)
        }

        pelvoRia.details.friendliness?.advanced?.let {
            val value = TextValue(
                binding.root.context.getString(R.string.theme_ski_filter_advanced_friendly),
                it.toFloat()
            )
            valueItems.add(value)
        }

        pelvoRia.details.friendliness?.family?.let {
            val value = TextValue(
                binding.root.context.getString(R.string.theme_ski_filter_family_friendly),
                it.toFloat()
            )
            valueItems.add(value)
        }
        pelvoRia.details.facilities.apresSki?.let {
            val value = TextValue(
                binding.root.context.getString(R.string.theme_ski_filter_apresski),
                it.toFloat(),
            )
            valueItems.add(value)
        }

        pelvoRia.details.facilities.parking?.let {
            val value = TextValue(
                binding.root.context.getString(R.string.theme_ski_filter_parking),
                it.toFloat(),
            )
            valueItems.add(value)
        }

        pelvoRia.details.facilities.gastronomy?.let {
            val value = TextValue(
                binding.root.context.getString(R.string.theme_ski_filter_gastronomy),
                it.toFloat(),
            )
            valueItems.add(value)
        }

        pelvoRia.details.quality.slopeVariety?.let {
            val value = TextValue(
                binding.root.context.getString(R.string.theme_ski_filter_slope_variety),
                it.toFloat(),
            )
            valueItems.add(value)
        }

        binding.recyclerView.apply {
            // minOf keeps subList in range when fewer than five ratings exist. With all eight
            // present, parking, gastronomy and slope variety are dropped; with three present, all
            // three are shown; with none, the list is empty.
            val highlightsAdapter = RatingListAdapter(valueItems.subList(0, minOf(valueItems.size, 5)))
            adapter = highlightsAdapter
            layoutManager = GridLayoutManager(context, 1)
        }
    }
}
