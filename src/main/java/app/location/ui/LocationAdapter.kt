/*
 * Shows a fixed list of locations as cards in a RecyclerView and reports taps back with both the
 * tapped location and its index. onCreateViewHolder inflates a card, sizes it against the parent,
 * and hands the holder a position-only click callback. The adapter turns that position back into a
 * location from its list. onBindViewHolder fills the title, subtitle and image for each position
 * as cards are reused.
 */
package app.location.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DestinationItemBinding
import app.image.ImageLoader
import app.view.setWidthFromParent
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.Location

class LocationAdapter(
    private val locations: List<Location>,
    private val locationSelected: (location: Location, position: Int) -> Unit
) : RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        holder.bind(locations[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val binding = DestinationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val item = binding.root
        // The card width depends on the parent view, so it is set here, where the parent is known,
        // rather than in bind.
        item.setWidthFromParent(
            parent, R.dimen.peekable_popular_destinations_width_from_parent
        )

        // The holder only knows positions, so the adapter looks the location up in its own list
        // before calling locationSelected.
        return LocationViewHolder(binding, clickListener = {
            locationSelected(locations[it], it)
        })
    }

    override fun getItemCount() = locations.size

    class LocationViewHolder(
        private val binding: DestinationItemBinding,
        private val clickListener: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Clips the image to the view's outline, so its drawn content follows the outline
            // shape instead of overflowing it.
            binding.imageView.setClipToOutline(true)
            // bindingAdapterPosition can be NO_POSITION while an update is pending, so such clicks
            // are ignored.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) clickListener(position)
            }
        }

        fun bind(location: Location) {
            binding.titleTextView.text = location.title
            binding.subtitleTextView.text = location.subtitle
            val imageUrls = location.imageUrls
            // imageUrls may be null; then null is passed on, and ImageLoader decides what to show.
            ImageLoader.loadInto(imageUrls?.m, binding.imageView)
        }
    }
}
