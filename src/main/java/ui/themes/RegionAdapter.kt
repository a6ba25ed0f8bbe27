/*
 * Lists regions with counts. In fixed-length mode it shows at most six rows, the sixth being a
 * "show more" row that hands over every stored region. The two view types are 0 for a region row
 * and 1 for the show-more row, created by separate factory methods.
 */
package ui.themes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import app.databinding.ShowMoreItemBinding
import app.databinding.SkiCountryItemBinding
import kotlin.math.min

class RegionAdapter(
    private val showAll: (regions: Array<RegionWithCount>) -> Unit,
    private val openRegion: (RegionWithCount) -> Unit,
    private val fixedLength: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    private val regions = mutableListOf<RegionWithCount>()

    fun setRegions(regions: List<RegionWithCount>) {
        this.regions.clear()
        this.regions.addAll(regions)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, 10 regions with fixedLength give 6 rows: positions 0 to 4 are regions and
        // position 5 is show-more. With exactly 6 regions the sixth region is also replaced by
        // show-more.
        return if (fixedLength) min(regions.size, 6) else regions.size
    }

    // With a fixed length, the last visible slot shows a "show more" item instead of a region
    override fun getItemViewType(position: Int): Int {
        return if (fixedLength && regions.size > 5 && position >= 5) 1 else 0
    }

    /**
     * regions[i] is always in range because the item count never exceeds the list size. For a
     * show-more holder the fetched region is simply unused.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val region = regions[i]

        when (holder) {
            is RegionViewHolder -> holder.bind(region)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder  {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> createRegionViewHolder(inflater, parent)
            else -> createShowMoreViewHolder(inflater, parent)
        }
    }

    private fun createRegionViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SkiCountryItemBinding.inflate(inflater, parent, false)

        return RegionViewHolder(binding, openRegion)
    }

    private fun createShowMoreViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ShowMoreItemBinding.inflate(inflater, parent, false)

        // The list is read when the button is clicked, not when the row is created, so it passes
        // all current regions, not only the visible five.
        return ShowMoreViewHolder(binding) { showAll(regions.toTypedArray()) }
    }
}
