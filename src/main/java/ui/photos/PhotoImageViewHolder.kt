/*
 * Binds one gallery image: it loads the picture, toggles the watermark and forwards taps together
 * with the row's position.
 */
package ui.photos

import app.databinding.OfferImageItemBinding
import app.extensions.animateShow
import app.extensions.setGone
import app.image.ImageLoader
import app.search.model.GalleryItem
import androidx.recyclerview.widget.RecyclerView

class PhotoImageViewHolder(
    private val binding: OfferImageItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(photo: GalleryItem.ImageItem, imageClicked: (Int) -> Unit) {
        ImageLoader.loadInto(photo.getUrl(), binding.imageView)
        // Only an explicit true shows the watermark; false or null hides it.
        if (photo.getOverlay() == true) {
            binding.watermarkImageView.animateShow(true)
        } else {
            binding.watermarkImageView.setGone(true)
        }
        // The position is read at tap time rather than at bind time, so taps stay correct after
        // rows move without a rebind.
        binding.imageView.setOnClickListener { imageClicked(bindingAdapterPosition) }
    }
}
