/*
 * Renders one inline amenity filter card whose title, text colour and three image layers are
 * picked by the amenity's type, and passes the amenity to filterSelected when its button is
 * tapped. Binding and tapping each log an analytics event keyed by "inline_filter_" plus the type,
 * so the view event fires again every time a recycled holder is rebound. Images come from the
 * remote filters path built by buildIconUrl and are loaded through ImageLoader.
 */
package app.search.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.CalendarComponent
import app.databinding.FilterResultItemBinding
import app.image.ImageLoader
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.model.PopularAmenity

/**
 * ViewHolder to display amenity filters in a recyclerview
 */
class PopularAmenityViewHolder(
    private val binding: FilterResultItemBinding,
    private val filterSelected: (PopularAmenity) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Appends the resource name as a webp file under /filters. For example,
     * "ic_inline_filters_pool_background" gives the base URL followed by
     * /filters/ic_inline_filters_pool_background.webp.
     */
    private fun buildIconUrl(resource: String): String {
        return CalendarComponent.getInstance().baseUrl() + "/filters/$resource.webp"
    }

    private fun onAmenityClicked(
        amenity: PopularAmenity,
        holder: PopularAmenityViewHolder,
        it: View,
    ) {

        // The type-specific name is the first argument here, but it is the second argument in the
        // view event logged by bind.
        AnalyticsTracker.trackEvent("inline_filter_" + amenity.type, "apply")
        holder.filterSelected.invoke(amenity)
    }

    fun bind(amenity: PopularAmenity) {
        AnalyticsTracker.trackEvent("view", "inline_filter_" + amenity.type)
        binding.filterButton.text = amenity.value
        // The listener captures this bind's amenity, so rebinding replaces it and a tap reports
        // the filter currently shown.
        binding.filterButton.setOnClickListener{
            onAmenityClicked(amenity,this,it)
        }
        // Only four types are handled and there is no else branch. Any other type keeps the title,
        // colour and images left by the holder's previous binding, while the button text and
        // listener are still updated.
        when (amenity.type) {
            "PETS_ALLOWED" -> {
                binding.filterTitle.setText(R.string.inline_filters_PETS_ALLOWED)
                // Pets is the only type with white title text; the other three use the dark blue
                // colour.
                binding.filterTitle.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
                // Each type loads the same three layers, background, foreground and gradient,
                // whose file names differ only by the type segment.
                ImageLoader.loadInto(
                    buildIconUrl("ic_inline_filters_pets_background"),
                    binding.filterBackground
                )
                ImageLoader.loadInto(
                    buildIconUrl("ic_inline_filters_pets_foreground"),
                    binding.filterForeground
                )
                ImageLoader.loadInto(
                    buildIconUrl("ic_inline_filters_pets_gradient"),
                    binding.filterGradient
                )
            }
            "POOL" -> {
                binding.filterTitle.setText(R.string.inline_filters_POOL)
                binding.filterTitle.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.redesign_dark_blue
                    )
                )
                ImageLoader.loadInto(
                    buildIconUrl("ic_inline_filters_pool_background"),
                    binding.filterBackground
                )
                ImageLoader.loadInto(
                    buildIconUrl("ic_inline_filters_pool_foreground"),
                    binding.filterForeground
                )
                ImageLoader.loadInto(
                    buildIconUrl("ic_inline_filters_pool_gradient"),
                    binding.filterGradient
                )
            }
            "INTERNET" -> {
                binding.filterTitle.setText(R.string.inline_filters_INTERNET)
                binding.filterTitle.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.redesign_dark_blue
                    )
                )
                ImageLoader.loadInto(
                    buildIconUrl("ic_inline_filters_internet_background"),
                    binding.filterBackground
                )
                ImageLoader.loadInto(
                    buildIconUrl("ic_inline_filters_internet_foreground"),
                    binding.filterForeground
                )
                ImageLoader.loadInto(
                    buildIconUrl("ic_inline_filters_internet_gradient"),
                    binding.filterGradient
                )
            }
            "AIR_CONDITION" -> {
                binding.filterTitle.setText(R.string.inline_filters_AIR_CONDITION)
                binding.filterTitle.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.redesign_dark_blue
                    )
                )
                ImageLoader.loadInto(
                    buildIconUrl("ic_inline_filters_air_condition_background"),
                    binding.filterBackground
                )
                ImageLoader.loadInto(
                    buildIconUrl("ic_inline_filters_air_condition_foreground"),
                    binding.filterForeground
                )
                ImageLoader.loadInto(
                    buildIconUrl("ic_inline_filters_air_condition_gradient"),
                    binding.filterGradient
                )
            }
        }
    }
}
