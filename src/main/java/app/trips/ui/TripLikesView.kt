/*
 * Fills two text views of a trip item: the number of likes shown against the trip's member count,
 * and a comma-separated list of who liked it. bind does nothing unless both trip and user are
 * present.
 */
package app.trips.ui

import android.view.View
import android.widget.TextView
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.domain.trips.TripUser
import com.brarivia.brarivia.data.model.user.User

class TripLikesView(
    private val rootView: View,
) {
    private val likesCountView: TextView = rootView.findViewById(R.id.likesCountTextView)
    private val likedByView: TextView = rootView.findViewById(R.id.likedByTextView)

    fun bind(trip: Trip?, user: User?, likes: List<TripUser>) {
        if (trip == null || user == null) return
        likesCountView.text = trip.members.formatLikesCount(likes)
        likedByView.text = user.formatLikedBy(likes)
    }

    /**
     * The receiver is the trip's member list. For 3 likes among 5 members the text is "3 / "
     * followed by the trip_likes plural chosen for 5.
     */
    private fun List<TripUser>.formatLikesCount(likes: List<TripUser>): String {
        val context = rootView.context
        val totalLikes = "${likes.size} / " +
                context.resources.getQuantityString(
                    R.plurals.trip_likes,
                    this.size,
                    this.size,
                )
        return String.format(totalLikes)
    }

    private fun User.formatLikedBy(likes: List<TripUser>): String {
        val context = rootView.context
        // The current user's entry shows the trip_member_me string instead of their name, and any
        // null name is skipped.
        return likes.mapNotNull { tripUser ->
            if (tripUser.id == id) context.getString(R.string.trip_member_me)
            else tripUser.name
        }.joinToString(separator = ", ", postfix = "")
    }
}
