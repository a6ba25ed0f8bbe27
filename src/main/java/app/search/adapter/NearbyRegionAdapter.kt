/*
 * Binds a fixed list of nearby regions to cards showing the name, a rounded offer count, the
 * distance and an image, and reports a tapped region's name and id through
 * alternativeRegionSelected. The click listener is attached once per holder in onCreateViewHolder
 * and looks the region up at tap time from the holder's current adapter position.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TextFormatter
import app.databinding.AlternativeRegionBinding
import app.extensions.animateShow as setVisible
import coil.load
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.model.NearbyRegion
import kotlin.math.floor

class NearbyRegionAdapter(
    private val regions: List<NearbyRegion>,
    private val alternativeRegionSelected: (String, Int) -> Unit,
) :
    RecyclerView.Adapter<NearbyRegionAdapter.RegionViewHolder>() {

    private fun onRegionClicked(
        viewHolder: RegionViewHolder,
        adapter: NearbyRegionAdapter,
        it: View,
    ) {
        val holder = viewHolder
        // A negative position, as reported for an unbound holder, passes the size check but throws
        // on indexing. The catch below turns that into a printed stack trace instead of a
        // callback.
        val currentPosition = holder.bindingAdapterPosition
        if (currentPosition < adapter.regions.size) {
            try {
                val regionId = adapter.regions[currentPosition].id
                val regionName = adapter.regions[currentPosition].name
                adapter.alternativeRegionSelected.invoke(regionName,regionId)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    class RegionViewHolder(
        val binding: AlternativeRegionBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        val context = holder.binding.root.context
        if (position >= 0 && position < regions.size) {
            val nearbyRegion = regions[position]
                var displayedOfferCount = nearbyRegion.countOfOffers
                // Counts above ten are rounded down to a multiple of ten, so 47 becomes 40 and 100
                // stays 100; counts of ten and below are shown as they are.
                if (displayedOfferCount > 10) {
                    displayedOfferCount = floor(displayedOfferCount / 10.0).toInt() * 10
                }
            holder.binding.regionNameView.text = nearbyRegion.name
            holder.binding.numberOfRentalsView.text =
                context.getString(R.string.number_of_rentals, displayedOfferCount.toString())
            val distance = nearbyRegion.distance.value
            holder.binding.regionDistanceView.setVisible()
            holder.binding.regionDistanceView.text =
                "$distance ${TextFormatter.unitLabel(context,nearbyRegion.distance.unit)}"
            holder.binding.regionImageView.load(nearbyRegion.imageUrl)
        }
    }



    /**
     * Wiring the listener here rather than in onBindViewHolder avoids setting it again on every
     * bind. Rebinding a recycled holder is enough, because the region is resolved from its
     * position when tapped.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AlternativeRegionBinding.inflate(inflater, parent, false)
        val viewHolder = RegionViewHolder(binding)

        binding.regionButton.setOnClickListener {
            onRegionClicked(viewHolder, this, it)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return regions.size
    }
}
