/*
 * Displays trips in a RecyclerView, each row showing the apartment count, a members label, the
 * title and the image. The caller pushes new lists through submitTrips. An AsyncListDiffer
 * compares each new list with the previous one off the main thread, then swaps its current list
 * and notifies this adapter. Item count and binding both read that current list, so they stay
 * consistent with each other. Each row hands its trip to the tap or long-press callback.
 */
package trips.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.domain.trips.getVisibleName
import app.databinding.TripItemBinding2
import app.image.ImageLoader

class TripListAdapter(
    private val onTripSelected: (Trip) -> Unit,
    private val onTripLongPressed: (Trip) -> Unit,
) : RecyclerView.Adapter<TripListAdapter.TripViewHolder>() {

    private val differ = AsyncListDiffer(this, diffCallback)

    override fun onBindViewHolder(holder: TripViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item, onTripSelected, onTripLongPressed)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = TripItemBinding2.inflate(layoutInflater, parent, false)
        return TripViewHolder(binding)
    }

    fun submitTrips(trips: List<Trip>) {
        // Replaces the whole list, and the diff decides which rows move, change or stay.
        differ.submitList(trips)
    }

    override fun getItemCount(): Int = differ.currentList.size

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Trip>() {
            // Rows are matched by id, so a trip whose fields change is rebound in place rather
            // than removed and inserted. Trips that are equal by equals are not rebound at all.
            override fun areItemsTheSame(oldItem: Trip, newItem: Trip): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Trip, newItem: Trip): Boolean =
                oldItem == newItem
        }
    }

    class TripViewHolder(private val view: TripItemBinding2) : RecyclerView.ViewHolder(view.root) {

        init {
            // Child views are drawn only inside the frame's outline.
            view.cardFrame.clipToOutline = true
        }

        private fun buildMembersLabel(trip: Trip): String =
            if (trip.members.size <= 1) {
                view.root.context.getString(R.string.wl_private_list)
            } else {
                // Four members give quantity 3, while zero or one member shows the private-list
                // text.
                val count = trip.members.size - 1
                view.root.context.resources.getQuantityString(
                    R.plurals.me_and_friends_format,
                    count,
                    count,
                )
            }

        fun bind(
            trip: Trip,
            tripSelected: (Trip) -> Unit,
            tripLongPressed: (Trip) -> Unit,
        ) {
            val numberOfApartments = trip.numberOfApartments
            view.offerCountTextView.text = view.root.context.resources.getQuantityString(
                R.plurals.trip_rental_count_format,
                numberOfApartments,
                numberOfApartments,
            )
            view.tripType.text = buildMembersLabel(trip)
            view.tripTitle.text = trip.getVisibleName(view.root.context)
            // The listeners are set again on every bind, so a recycled row reports its current
            // trip and not one it showed before.
            view.root.setOnClickListener { tripSelected(trip) }
            view.root.setOnLongClickListener {
                tripLongPressed(trip)
                // Returning true consumes the long press.
                true
            }
            // With no URL the image is cleared, so a recycled row does not keep the image of
            // another trip.
            ImageLoader.loadInto(trip.imageUrl, view.tripImage)
        }
    }
}
