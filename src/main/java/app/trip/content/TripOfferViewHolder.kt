/*
 * Wraps a TripOfferCard for one offer row. The card is attached to the row view and given the
 * three callbacks once at construction, and each bind passes the offer, trip, user and position to
 * it.
 */
package app.trip.content

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.trips.ui.TripOfferCard
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.domain.trips.TripOffer
import com.brarivia.brarivia.data.model.user.User

class TripOfferViewHolder(
    rootView: View,
    private val offerClicked: ((TripOffer, Int) -> Unit),
    private val offerLikeToggled: ((TripOffer, Int) -> Unit),
    private val offerRemoveClicked: ((TripOffer, Int) -> Unit)
) : RecyclerView.ViewHolder(rootView) {

  private val offerBinder = TripOfferCard()

  init {
    offerBinder.attachView(rootView)
    offerBinder.onLikeClick = offerLikeToggled
    offerBinder.onCardClick = offerClicked
    // A tap on the image is routed to the remove callback.
    offerBinder.onImageClick = offerRemoveClicked
  }

  fun bind(tripOffer: TripOffer, trip: Trip?, user: User?, position: Int) {
    offerBinder.bind(tripOffer, trip, user, position)
  }
}
