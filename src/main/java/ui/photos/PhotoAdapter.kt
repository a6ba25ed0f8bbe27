/*
 * Feeds a horizontal photo gallery with two row kinds: plain images and a share/like card.
 * setPhotos replaces the list and the flag together and redraws every row. updateShareLike changes
 * only the flag and redraws just the last row, so it relies on the share/like item sitting at the
 * end of the list.
 */
package ui.photos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OfferImageItemBinding
import app.databinding.OfferImageLikeShareItemBinding
import app.extensions.exhaustive
import app.search.model.GalleryItem

class PhotoAdapter(
    private var photoClicked: (Int) -> Unit,
    private var likeClicked: () -> Unit,
    private var shareClicked: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var photos: List<GalleryItem> = emptyList()
    private var showShareLike: Boolean = false

    fun setPhotos(photos: List<GalleryItem>, showShareLike: Boolean) {
        this.photos = photos
        this.showShareLike = showShareLike
        notifyDataSetChanged()
    }

    fun updateShareLike(showShareLike: Boolean){
        // With an empty list nothing is redrawn, and the flag keeps its old value until the next
        // setPhotos.
        if (photos.isEmpty()) return
        this.showShareLike = showShareLike
        notifyItemChanged(photos.size - 1)
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    /**
     * View types 0 and 1 must match the branches in onCreateViewHolder, because the casts in
     * onBindViewHolder depend on this pairing.
     */
    override fun getItemViewType(position: Int): Int {
        return when (photos[position]) {
            is GalleryItem.ImageItem -> 0
            is GalleryItem.ShareLikeItem -> 1
        }.exhaustive
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photo = photos[position]

        if (holder is PhotoImageViewHolder) {
            holder.bind(photo as GalleryItem.ImageItem, photoClicked)
        } else if (holder is PhotoShareLikeViewHolder) {
            // The adapter-wide flag, not a per-item value, decides the card's content, so any
            // change to the flag must be followed by a redraw of that row.
            holder.bind(photo as GalleryItem.ShareLikeItem, showShareLike, shareClicked, likeClicked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> PhotoImageViewHolder(OfferImageItemBinding.inflate(inflater, parent, false))
            1 -> PhotoShareLikeViewHolder(OfferImageLikeShareItemBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    companion object
}
