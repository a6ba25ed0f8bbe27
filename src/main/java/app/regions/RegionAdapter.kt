package app.regions

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DomesticRegionItemBinding
import app.extensions.animateShow
import app.extensions.setInvisible
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.RegionData
import android.view.LayoutInflater
import android.view.ViewGroup
import app.view.setWidthFromParent
import kotlin.math.min
import coil.Coil
import coil.request.ImageRequest

/**
 * Shows a horizontal strip of regions; the click callback receives the region together with its
 * adapter position.
 */
internal class RegionAdapter(
    private val regions: List<RegionData>,
    private val regionSelected: (RegionData, Int) -> Unit,
) : RecyclerView.Adapter<RegionAdapter.RegionViewHolder>() {
    override fun onBindViewHolder(
        holder: RegionViewHolder,
        position: Int,
    ) {
        holder.bind(regions[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RegionViewHolder {
        val view =
            DomesticRegionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        // Each item's width is derived from the parent's width using the given dimension resource,
        // so several items fit in view at once.
        view.root.setWidthFromParent(parent, R.dimen.peekable_domestic_region_width_from_parent)
        // The holder reports only a position, which is resolved against regions here so the
        // callback gets the matching RegionData.
        return RegionViewHolder(view) { position ->
            regionSelected(regions[position], position)
        }
    }

    /**
     * Caps the strip at 9 items, so regions after the ninth are never bound or clickable even when
     * the list is longer.
     */
    override fun getItemCount() = min(regions.size, 9)

    internal class RegionViewHolder(
        private val view: DomesticRegionItemBinding,
        private val clickListener: (Int) -> Unit,
    ) :
        RecyclerView.ViewHolder(
            view.root,
        ) {
        init {
            // Lets the image view be clipped to its outline, so the photo follows the item's
            // shape.
            view.regionImageView.clipToOutline = true
            view.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) clickListener(position)
            }
        }

        fun bind(region: RegionData) {
            view.regionNameTextView.text = region.name
            // With no offer count the text stays in the layout but is hidden, so item heights stay
            // equal across regions.
            if (region.countOfOffers != null) {
                view.homeCountTextView.animateShow()
                // The count picks the plural form and also fills the number placeholder, so it is
                // passed twice.
                view.homeCountTextView.text = view.root.context?.resources?.getQuantityString(
                    R.plurals.number_of_properties,
                    region.countOfOffers!!.toInt(),
                    region.countOfOffers!!.toInt(),
                )
            } else {
                view.homeCountTextView.setInvisible()
            }
            // Loads the region photo into the image view through the shared image loader.
            val imageView = view.regionImageView
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context).data(region.keyPhotoUri).target(imageView)
            request.crossfade(true)
            imageLoader.enqueue(request.build())
        }
    }
}
