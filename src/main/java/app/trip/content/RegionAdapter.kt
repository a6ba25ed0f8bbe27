/*
 * Shows a fixed list of trip regions, one view holder per region. Each bind sets the region name,
 * a rounded rental count and the key photo, and a tap on the row reports that region through the
 * callback.
 */
package app.trip.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TripRegionItemBinding
import coil.load
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.TripRegion

class RegionAdapter(private val regions: List<TripRegion>,
                    private val regionSelected: ((TripRegion) -> Unit))
  : RecyclerView.Adapter<RegionAdapter.RegionViewHolder>() {

  override fun onBindViewHolder(viewHolder: RegionViewHolder, position: Int) {
    viewHolder.bind(regions[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
      RegionViewHolder(TripRegionItemBinding.inflate(LayoutInflater.from(parent.context),
          parent, false),
          regionSelected)

  override fun getItemCount() = regions.size

  class RegionViewHolder(private val binding: TripRegionItemBinding,
                         private val regionSelected: ((TripRegion) -> Unit)) :
      RecyclerView.ViewHolder(binding.root) {

    fun bind(region: TripRegion) {
      // Counts above ten are rounded down to a multiple of ten
      val apartmentCount = if (region.availableApartmentCount > 10) {
        // Example: 37 gives floor(3.7) * 10 = 30, while exactly 10 takes the else branch and stays
        // 10.
        Math.floor((region.availableApartmentCount / 10.0)).toInt() * 10
      } else {
        region.availableApartmentCount
      }
      binding.regionNameTextView.text = region.name
      binding.regionRentalCountTextView.text = binding.root.context.resources.getString(
          R.string.number_of_rentals, apartmentCount.toString())
      // The listener is set again on every bind, so a recycled row reports the region it now
      // shows.
      binding.root.setOnClickListener { regionSelected(region) }
      with(binding.regionImageView) {
        // Coil loads the key photo into the image view asynchronously.
        load(region.keyPhotoUri)
      }
    }
  }
}
