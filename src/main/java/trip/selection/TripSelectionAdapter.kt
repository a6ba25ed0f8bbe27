/*
 * Shows a list whose first row is a create-trip card, followed by one checkbox row per trip.
 * setTrips replaces the backing list and redraws every row. A fixed offset of one maps adapter
 * positions to list indices. Clicks on the card go to the createTripClicked callback, and checkbox
 * changes on trip rows go to tripSelected.
 */
package trip.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.TripItemBinding
import app.databinding.TripTitleCardBinding
import app.image.ImageLoader
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.domain.trips.getDescription
import com.brarivia.brarivia.data.domain.trips.getVisibleName

class TripSelectionAdapter(private val tripSelected: (Trip, Boolean) -> Unit, private val createTripClicked: () -> Unit) : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_TRIP = 1001
        private const val VIEW_TYPE_CREATE_ACTION = 1002
    }

    /**
     * Owned by the adapter. It is changed only through setTrips, so every index in it is shifted
     * by one from the adapter position.
     */
    private val trips = arrayListOf<Trip>()

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not shown until setTrips runs again.
     */
    fun setTrips(trips: List<Trip>) {
        this.trips.clear()
        this.trips.addAll(trips)
        notifyDataSetChanged()
    }

    /**
     * Row 0 is always the create card, so an empty trip list still gives one row. For example,
     * three trips give four rows.
     */
    override fun getItemCount(): Int {
        return 1 + trips.size
    }

    /**
     * Only position 0 is the create card; every later position is a trip row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_CREATE_ACTION
            else -> VIEW_TYPE_TRIP
        }
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is TripViewHolder) {
            // Subtracts one to skip the create card: position 1 maps to trips[0]. Create-card
            // holders are not TripViewHolder and need no binding here.
            val trip = trips[position-1]
            holder.bind(trip, tripSelected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_TRIP -> {
                val view = TripItemBinding.inflate(binding, parent, false)
                TripViewHolder(view)
            }
            else -> {
                // Any view type other than VIEW_TYPE_TRIP gets the create card.
                val view = TripTitleCardBinding.inflate(binding, parent, false)
                CreateTripViewHolder(view, createTripClicked)
            }
        }
    }

    class CreateTripViewHolder(view: TripTitleCardBinding,
                               createTripClicked: () -> Unit) : ViewHolder(view.root) {
        init {
            view.root.setOnClickListener {
                createTripClicked()
            }
            // The card's listener and title are set once at creation, because this holder has no
            // bind step.
            view.tripTitle.setText(R.string.wl_create_wishlist)
        }
    }

    class TripViewHolder(private val view: TripItemBinding) : ViewHolder(view.root) {

        fun bind(trip: Trip, tripSelected: (Trip, Boolean) -> Unit) {

            // Drop the previous item's listener so updating the checked state does not report it
            view.checkBox.setOnCheckedChangeListener { _, _ -> }
            view.titleText.text = trip.getVisibleName(view.root.context)
            view.subtitleText.text = trip.getDescription(view.root.context)
            // Assigns only when the state differs, so an unchanged row skips a redundant checkbox
            // update.
            if (view.checkBox.isChecked != trip.selected) {
                view.checkBox.isChecked = trip.selected
            }

            view.root.setOnClickListener {
                // A click anywhere on the row flips the checkbox, which then goes through the
                // checked-change listener installed below.
                view.checkBox.toggle()
            }

            ImageLoader.loadInto(trip.imageUrl, view.imageView)

            // Installed last so the checked state set above is not reported; this inverts the new
            // state, so the callback gets the value before the change, also on a row click.
            view.checkBox.setOnCheckedChangeListener { _, _ ->
                tripSelected(trip, !view.checkBox.isChecked)
            }
        }
    }
}
