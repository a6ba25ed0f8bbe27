/*
 * Rebuilds the filter chip group from a list of filters, inflating one Chip per filter and
 * reporting each check toggle through filterChanged with that filter's type.
 */
package app.ui.ski

import com.google.android.material.chip.Chip
import com.brarivia.brarivia.R
import app.databinding.FragmentSkiRegionDetailBinding
import app.extensions.getHostActivity
import app.ski.SkiFilter
import app.ski.SkiFilterType

class FilterChipsBinder(
    private val binding: FragmentSkiRegionDetailBinding,
    private val filterChanged: (SkiFilterType, Boolean) -> Unit
) {

    fun bindFilters(filters: List<SkiFilter>) {
        // Cleared first, so each call replaces the chips instead of adding to them.
        binding.chipGroupFilter.removeAllViews()
        filters.forEach { filter ->
            val chip = binding.root.getHostActivity()?.layoutInflater?.inflate(R.layout.chip_filter, null, false) as Chip? ?: return
            // The type's name is passed to getString as a string resource id.
            chip.text = chip.rootView.resources.getString(filter.type.name)
            chip.isChecked = filter.isChecked
            // The listener is attached after isChecked is set, so the initial state doesn't call
            // filterChanged.
            chip.setOnCheckedChangeListener { _, checked ->
                filterChanged.invoke(filter.type, checked)
            }
            binding.chipGroupFilter.addView(chip)
        }
    }

}
