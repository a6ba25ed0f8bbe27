/*
 * Backs one trip offer card. attachView must run first to create the data binding, likes view and
 * photo carousel over the item view. Before that, the binding and likes view are null, so bind
 * skips them. bind then pushes an offer into the card each time it is reused. Clicks on the card,
 * image, like button and carousel photos go to the public callbacks, and they are dropped while no
 * offer is bound.
 */
package app.trips.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.search.ui2.OfferPhotoGallery
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.domain.trips.TripOffer
import com.brarivia.brarivia.data.model.user.User

/**
 * Individual viewholder for a trip offer item
 */
class TripOfferCard {

    /** Offer displayed in this card */
    private var tripOffer: TripOffer? = null
    private var binding: ViewDataBinding? = null
    private var likesView: TripLikesView? = null

    /** Callback of image click */
    var onImageClick: (TripOffer, Int) -> Unit = { _, _ -> }

    /** Callback of like click */
    var onLikeClick: (TripOffer, Int) -> Unit = { _, _ -> }

    /** Callback of card click */
    var onCardClick: (TripOffer, Int) -> Unit = { _, _ -> }

    private val carousel = OfferPhotoGallery()

    private fun dispatchLikeClick(position: Int) {
        onLikeClick(tripOffer ?: return, position)
    }

    private fun dispatchCardClick(position: Int) {
        onCardClick(tripOffer ?: return, position)
    }

    private fun dispatchImageClick(position: Int) {
        onImageClick(tripOffer ?: return, position)
    }

    /**
     * The position is captured in every listener set here, so a click reports the position from
     * the latest bind.
     */
    fun bind(offer: TripOffer, trip: Trip?, user: User?, position: Int) {
        this.tripOffer = offer
        carousel.bind(offer.offer, null, null, null, 2, 0, null, false)
        // A photo tap in the carousel counts as a card click, not an image click.
        carousel.setOnPhotoClickListener { _, _, _ ->
            dispatchCardClick(position)
        }
        // Binding variable ids of the generated layout binding
        binding?.run {
            setVariable(56, offer.offer)
            // A null trip is treated as having no valid dates.
            setVariable(25, trip?.hasValidDates() ?: false)
            setVariable(51, offer.likedByMe)
            setVariable(18, View.OnClickListener { dispatchCardClick(position) })
            setVariable(67, View.OnClickListener { dispatchImageClick(position) })
            setVariable(50, View.OnClickListener { dispatchLikeClick(position) })
        }
        // Likes are deduplicated by user id, so repeated entries for one user count once, both in
        // the total and in the list of names.
        likesView?.bind(
            trip,
            user,
            offer.likes.distinctBy { it.id },
        )
    }

    fun attachView(v: View) {
        binding = DataBindingUtil.bind(v)
        binding?.executePendingBindings()
        likesView = TripLikesView(v)
        carousel.setupViews(
            v.findViewById(R.id.imageCarousel),
            null,
            v.findViewById<RecyclerView>(R.id.imagesRecyclerView),
            null,
        )
    }
}
