/*
 * Binds the regions row as a two-column grid, hiding the whole row when the list is empty and
 * otherwise installing a new RegionAdapter.
 */
package app.trip.content

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTripRegionsListBinding
import com.brarivia.brarivia.data.domain.trips.TripRegion

class RegionsViewHolder(private val rootView: ItemTripRegionsListBinding,
                        private val regionSelected: ((TripRegion) -> Unit)) :
    RecyclerView.ViewHolder(rootView.root) {

  fun bind(regions: List<TripRegion>) {
    val context = rootView.root.context
    rootView.recyclerView.layoutManager = GridLayoutManager(context, 2)
    if (regions.isEmpty()) {
      // On empty input the previous adapter stays in place and is only hidden.
      rootView.root.visibility = View.GONE
    } else {
      rootView.root.visibility = View.VISIBLE
      rootView.recyclerView.adapter = RegionAdapter(regions, regionSelected)
    }
  }
}
