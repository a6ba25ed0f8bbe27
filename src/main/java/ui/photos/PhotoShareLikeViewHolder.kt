/*
 * Binds the closing gallery card, which shows the offer image and asks the user to like or share
 * the offer.
 */
package ui.photos

import app.databinding.OfferImageLikeShareItemBinding
import app.extensions.animateShow
import app.extensions.setGone
import app.image.ImageLoader
import app.search.model.GalleryItem
import androidx.recyclerview.widget.RecyclerView
import com.brarivia.brarivia.R

class PhotoShareLikeViewHolder(
    private val binding: OfferImageLikeShareItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        photo: GalleryItem.ShareLikeItem,
        likeStatus: Boolean,
        shareClicked: () -> Unit,
        likeClicked: () -> Unit
    ) {
        ImageLoader.loadInto(photo.getUrl(), binding.offerImageView)
        // The adapter passes its share/like flag here. True shows the share text and hides the
        // like button, and false shows the like text and the like button.
        if (likeStatus) {
            binding.subtitleText.setText(R.string.last_image_content_share)
            binding.likeButton.setGone()
        } else {
            binding.subtitleText.setText(R.string.last_image_content_like)
            binding.likeButton.animateShow()
        }
        // Listeners are set on every bind, so a recycled holder calls the callbacks it was last
        // bound with.
        binding.likeButton.setOnClickListener { likeClicked() }
        binding.shareButton.setOnClickListener { shareClicked()}
    }
}
