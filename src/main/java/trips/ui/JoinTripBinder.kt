/*
 * Fills the join-trip layout from one Trip while the binder is being constructed, so there is
 * nothing to call afterwards. The join button passes that same trip to the join callback. The
 * cancel button calls the cancel callback with no argument.
 */
package trips.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.domain.trips.getVisibleName
import app.image.ImageLoader

class JoinTripBinder(
    private val itemView: View,
    private val trip: Trip,
    private val joinClicked: (Trip) -> Unit,
    private val cancelClicked: () -> Unit,
) {
    private val offerCountText: TextView = itemView.findViewById(R.id.tripItemOfferCountTextView)
    private val typeText: TextView = itemView.findViewById(R.id.tripItemType)
    private val titleText: TextView = itemView.findViewById(R.id.tripTitle)
    private val joinButton: Button = itemView.findViewById(R.id.joinTripButton)
    private val cancelButton: Button = itemView.findViewById(R.id.cancelButton)
    private val imageView: ImageView = itemView.findViewById(R.id.tripImageView)

    init {
        // The apartment count both chooses the plural form and fills the number into it, so one
        // string covers 1 and 5 apartments.
        offerCountText.text = itemView.context.resources.getQuantityString(
            R.plurals.trip_rental_count_format,
            trip.numberOfApartments,
            trip.numberOfApartments,
        )
        typeText.text = buildMembersLabel(trip)
        titleText.text = trip.getVisibleName(itemView.context)
        joinButton.setOnClickListener { joinClicked(trip) }
        cancelButton.setOnClickListener { cancelClicked() }
        // With a null URL no load starts, and the image view keeps whatever the layout put there.
        trip.imageUrl?.let { ImageLoader.loadInto(it, imageView) }
        joinButton.setText(R.string.wl_join_wishlist)
    }

    private fun buildMembersLabel(trip: Trip): String =
        if (trip.members.size <= 1) {
            itemView.context.getString(R.string.wl_private_list)
        } else {
            // Only the other members are counted: four members give quantity 3, while zero or one
            // member shows the private-list text.
            val count = trip.members.size - 1
            itemView.context.resources.getQuantityString(
                R.plurals.me_and_friends_format,
                count,
                count,
            )
        }
}
