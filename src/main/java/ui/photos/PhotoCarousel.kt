/*
 * Wires one offer card's photo strip: a horizontal, page-snapping RecyclerView with previous/next
 * buttons, a page indicator and a callback fired when scrolling settles. The constructor sets all
 * of this up once. bindPhotos then swaps the content for each offer, and updateShareLike refreshes
 * only the closing share/like card. Views come from a RecycledViewPool passed in by the caller, so
 * several carousels can draw holders from the same pool.
 */
package ui.photos

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.databinding.ItemOfferV2Binding
import app.extensions.animateShow
import app.extensions.setGone
import app.search.model.GalleryItem
import kotlin.math.max

class PhotoCarousel(
    private val itemOfferBinding: ItemOfferV2Binding,
    private val recyclerViewPool: RecyclerView.RecycledViewPool,
    imageClicked: (Int) -> Unit,
    likeClicked: () -> Unit,
    shareClicked: () -> Unit,
    private val scrollStateListener: (CarouselPosition, Int) -> Unit
) {

    /**
     * Reported when scrolling settles: END_OF_PHOTO when the first visible item is the last one,
     * IMAGE otherwise.
     */
    enum class CarouselPosition {
        IMAGE, END_OF_PHOTO
    }

    private val photoAdapter = PhotoAdapter(imageClicked, likeClicked, shareClicked)
    private val layoutManager = LinearLayoutManager(itemOfferBinding.root.context, LinearLayoutManager.HORIZONTAL, false)

    init {
        itemOfferBinding.offerImageRecyclerView.layoutManager = layoutManager
        itemOfferBinding.offerImageRecyclerView.adapter = photoAdapter
        itemOfferBinding.offerImageRecyclerView.setRecycledViewPool(recyclerViewPool)
        PagerSnapHelper().attachToRecyclerView(itemOfferBinding.offerImageRecyclerView)
        itemOfferBinding.offerImageIndicator.attachToRecyclerView(itemOfferBinding.offerImageRecyclerView)
        itemOfferBinding.offerImagePreviousButton.setOnClickListener {
            // Stepping back is clamped at 0. For example, at position 0, max(-1, 0) targets 0, so
            // pressing previous on the first photo keeps it in place.
            val position = layoutManager.findFirstVisibleItemPosition()
            itemOfferBinding.offerImageRecyclerView.smoothScrollToPosition(max(position - 1, 0))
        }
        itemOfferBinding.offerImageNextButton.setOnClickListener {
            val position = layoutManager.findFirstVisibleItemPosition()
            itemOfferBinding.offerImageRecyclerView.smoothScrollToPosition(position + 1)
        }
        itemOfferBinding.offerImageRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the idle state is reported, so a swipe that passes through dragging and
                // settling triggers the callback once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = layoutManager.findFirstVisibleItemPosition()
                    // The first visible index is taken as the current page. For example, with 6
                    // items, settling on index 5 gives 5 == 6 - 1 and reports END_OF_PHOTO.
                    val isEndOfPhoto =
                        position == photoAdapter.itemCount - 1
                    scrollStateListener(
                        if (isEndOfPhoto) CarouselPosition.END_OF_PHOTO else CarouselPosition.IMAGE,
                        position
                    )
                }
            }
        })
    }

    fun bindPhotos(photos: List<GalleryItem>, showShareLike: Boolean) {
        // With no photos the controls are hidden and the adapter list is cleared, so no
        // earlier photos remain.
        if (photos.isEmpty()) {
            photoAdapter.setPhotos(photos, showShareLike)
            itemOfferBinding.offerImageNextButton.setGone()
            itemOfferBinding.offerImagePreviousButton.setGone()
            itemOfferBinding.offerImageIndicator.setGone()
        } else {
            // The controls are shown before the new list is set, so a reused card that last had no
            // photos gets its buttons and indicator back.
            itemOfferBinding.offerImageNextButton.animateShow()
            itemOfferBinding.offerImagePreviousButton.animateShow()
            itemOfferBinding.offerImageIndicator.animateShow()
            itemOfferBinding.offerImageRecyclerView.invalidate()
            photoAdapter.setPhotos(photos, showShareLike)
        }
    }

    fun getCurrentPosition(): Int {
        return layoutManager.findFirstVisibleItemPosition()
    }

    fun updateShareLike(showShareLike: Boolean) {
        photoAdapter.updateShareLike(showShareLike)
    }
}
