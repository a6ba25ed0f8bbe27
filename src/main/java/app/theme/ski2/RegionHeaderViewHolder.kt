/*
 * Shows a section header that names the root region, filled from a string resource with the region
 * name.
 */
package app.theme.ski2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SkiResortsHeaderItemBinding
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.RegionWithCount

class RegionHeaderViewHolder(private val binding: SkiResortsHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindRegion(region: RegionWithCount) {
        binding.headerText.text = binding.root.context.getString(R.string.theme_ski_popular_ski_resorts_in, region.name)
    }
}
