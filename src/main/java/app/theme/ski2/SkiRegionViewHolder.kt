/*
 * Each row is created by SubRegionsAdapter, which passes the same filterApplied flag to every
 * holder. A tap on the row hands the bound region to onClicked.
 */
package app.theme.ski2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecentlySearchedBinding
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.RegionWithCount

/**
 *  [SkiRegionViewHolder] shows a single subregion with its resort count.
 **/
class SkiRegionViewHolder(
    private val binding: RecentlySearchedBinding,
    private val onClicked: (RegionWithCount) -> Unit,
    private val filterApplied: Boolean,
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(region: RegionWithCount) {
        binding.searchTermTextView.text = region.name
        // INVISIBLE rather than GONE, so the count keeps its space and the row layout does not
        // shift when filters apply.
        binding.durationTextView.visibility = if (filterApplied) View.INVISIBLE else View.VISIBLE
        // A null count becomes 0, and that value both picks the plural form and is the formatted
        // number.
        binding.durationTextView.text =
            binding.root.resources.getQuantityString(R.plurals.theme_ski_resort_count, region.countOfResults?.toInt() ?: 0, region.countOfResults?.toInt() ?: 0)
        binding.root.setOnClickListener { onClicked(region) }
    }
}
