/*
 * Binds a list of search items to offer cards in a RecyclerView and turns a card tap into a
 * selection callback. Each holder reports its current adapter position when tapped. The adapter
 * maps that position back to its item and, if the item is an offer, passes the offer on together
 * with the guest counts and dates from the shared search query.
 */
package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import offers.OfferCardViewHolder
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.Offer
import app.databinding.OfferItemBinding4
import app.view.setWidthFromParent
import app.search.model.SearchListItem
import java.util.Date

class OfferAdapter(
    private val items: List<SearchListItem>,
    private val searchQuery: SearchQuery,
    private val apartmentSelected: (offer: Offer, adults: Int, children: Int, from: Date?, to: Date?) -> Unit,
) : RecyclerView.Adapter<OfferAdapter.OfferViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val binding = OfferItemBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setWidthFromParent(parent, R.dimen.peekable_onboarding_width_from_parent)
        return OfferViewHolder(binding, searchQuery) { itemPosition ->
            val item = items[itemPosition] as? SearchListItem.OfferItem ?: return@OfferViewHolder
            apartmentSelected(
                item.getOffer().offer,
                searchQuery.adults,
                searchQuery.children,
                searchQuery.fromDate,
                searchQuery.toDate,
            )
        }
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    class OfferViewHolder(
        binding: OfferItemBinding4,
        private val searchQuery: SearchQuery,
        private val clickListener: (position: Int) -> Unit,
    ) : OfferCardViewHolder(binding) {

        init {
            binding.root.setOnClickListener { onItemClick(this, it) }
        }

        private fun onItemClick(holder: OfferViewHolder, view: View) {
            // Taps that arrive while the holder has no adapter position, for example during
            // removal, are dropped instead of being passed on.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { holder.clickListener.invoke(it) }
        }

        fun bind(item: SearchListItem) {
            // Only offer items are bound, and whether the query has dates is passed to the pricing
            // and discount binding.
            if (item is SearchListItem.OfferItem) {
                val offer = item.getOffer().offer

                bindRating(offer.rating)
                bindTitle(offer.details?.name)
                bindPricing(searchQuery.hasDates(), offer)
                bindDiscount(offer, searchQuery.hasDates())
                bindImage(offer.photos?.firstOrNull()?.l)
                bindLocation(offer)
                bindCancellationPolicy(offer)
            }
        }
    }
}
