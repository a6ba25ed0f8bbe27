/*
 * Shows offers in a horizontal list and hides the binding's root while that list is empty. update
 * keeps only the offer entries of the search list items, replaces the adapter's whole list and
 * redraws every row. Each row is a plain text view with the offer's display name, and a tap hands
 * that offer to onOfferClick.
 */
package alternatives

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.OfferTextFormatter
import app.databinding.AlternativeOffersBinding
import app.search.model.SearchListItem
import com.brarivia.brarivia.model.search.Offer

/**
 * The similar-offers row at the bottom of the offer page: lists the recommended offers and opens
 * the one clicked. The row stays hidden while there is nothing to show.
 */
class AlternativeOffersComponent(
    private val binding: AlternativeOffersBinding,
    private val onOfferClick: (Offer) -> Unit
) {

    private val adapter = OffersAdapter()

    init {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }

    fun update(items: List<SearchListItem>) {
        // Other item kinds are dropped, so a list holding only non-offer items hides the row.
        val offers = items.filterIsInstance<SearchListItem.OfferItem>().map { it.getOffer().offer }
        adapter.offers = offers
        // The list is replaced as a whole, so every visible row is bound again.
        adapter.notifyDataSetChanged()
        binding.root.visibility = if (offers.isEmpty()) View.GONE else View.VISIBLE
    }

    private inner class OffersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var offers: List<Offer> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val offer = offers[position]
            (holder.itemView as TextView).text = OfferTextFormatter.getDisplayName(offer)
            // The listener captures the offer of this bind, so a recycled row opens the offer it
            // shows now.
            holder.itemView.setOnClickListener { onOfferClick(offer) }
        }

        override fun getItemCount(): Int = offers.size
    }
}
