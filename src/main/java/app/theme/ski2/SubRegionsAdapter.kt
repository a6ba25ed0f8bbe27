/*
 * Backs the horizontal subregion list inside SubRegionsViewHolder with a fixed list. Each row is a
 * SkiRegionViewHolder that gets the same click callback and filterApplied flag.
 */
package app.theme.ski2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecentlySearchedBinding
import com.brarivia.brarivia.data.domain.theme.RegionWithCount

class SubRegionsAdapter(
    private val items: List<RegionWithCount>,
    private val onSkiSubregionClicked: (RegionWithCount) -> Unit,
    private val filterApplied: Boolean,
) : RecyclerView.Adapter<SkiRegionViewHolder>() {

    /**
     * Position indexes items directly. The adapter has no way to change items, so it issues no
     * notify calls.
     */
    override fun onBindViewHolder(holder: SkiRegionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkiRegionViewHolder {
        val binding = RecentlySearchedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SkiRegionViewHolder(binding, onSkiSubregionClicked, filterApplied)
    }

    override fun getItemCount(): Int =
        items.size
}
