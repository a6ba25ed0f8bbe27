/*
 * Renders a nearby-regions section: an optional subtitle naming the searched region, and a
 * two-column grid of up to four alternatives fed to NearbyRegionAdapter. When no region qualifies,
 * the whole row is hidden instead.
 */
package app.search.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TextFormatter
import app.databinding.AlternativeRegionsListItemBinding
import app.extensions.setGone
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.model.NearbyRegion

class NearbyRegionsViewHolder(
    private val binding: AlternativeRegionsListItemBinding,
    private val alternativeRegionSelected: (String, Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Orders regions by distance after TextFormatter converts each value to a base unit, so values
     * in different units are compared on one scale; a null unit is passed as an empty string.
     */
    class DistanceComparator : Comparator<NearbyRegion> {
        override fun compare(o1: NearbyRegion, o2: NearbyRegion): Int {
            return compareValues(
                TextFormatter.convertToBaseUnit(o1.distance.value, o1.distance.unit ?: ""),
                TextFormatter.convertToBaseUnit(o2.distance.value, o2.distance.unit ?: "")
            )
        }
    }

    fun bind(region: String?, alternativeRegions: List<NearbyRegion>) {
        if (region != null) {
            binding.subtitleTextView.text =
                binding.root.context.getString(R.string.nearby_regions_subtitle, region)
        } else {
            binding.subtitleTextView.setGone()
        }

        val layoutManager = GridLayoutManager(binding.root.context, 2)
        binding.recyclerView.layoutManager = layoutManager
        // Sorting happens before filtering, so the result is the four nearest regions with more
        // than ten offers; a region with exactly ten offers is dropped.
        val filteredAndSortedRegionsList =
            alternativeRegions.sortedWith(
                DistanceComparator()
            )
                .filter { region -> region.countOfOffers > 10 }
                .take(4)

        if (filteredAndSortedRegionsList.isEmpty()) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            binding.recyclerView.adapter =
                NearbyRegionAdapter(filteredAndSortedRegionsList, alternativeRegionSelected)
        }
    }
}
