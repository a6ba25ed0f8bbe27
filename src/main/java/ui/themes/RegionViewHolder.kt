/*
 * Binds one region row as its country symbol followed by its name, and reports taps with the bound
 * region.
 */
package ui.themes

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import app.databinding.SkiCountryItemBinding

class RegionViewHolder(
    private val binding: SkiCountryItemBinding,
    private val onClickListener: (RegionWithCount) -> Unit,
): RecyclerView.ViewHolder(binding.root) {

    fun bind(region: RegionWithCount) {
        binding.regionText.text = formatRegionName(region)
        // Replaced on every bind, so a recycled row reports the region it now shows, not the one
        // it held before.
        binding.regionLayout.setOnClickListener { onRegionClicked(region, it) }
    }

    @SuppressLint("SetTextI18n")
    private fun formatRegionName(region: RegionWithCount) : String {
        return "${region.countrySymbol} ${region.name}"
    }

    private fun onRegionClicked(region: RegionWithCount, view: View) {
        onClickListener(region)
    }
}
