/*
 * Shows search results in a RecyclerView from a list of SearchListItem entries that
 * AsyncListDiffer compares with the previous list before updating rows. Callers push new lists
 * through submitItems. Each item maps to an integer view type, which onCreateViewHolder turns into
 * a holder through injected factories or private builders. onBindViewHolder then fills each holder
 * from the current list and the fixed searchQuery. Constructor callbacks are wired into holders
 * when they are created, and offer holders report bind, attach and detach together with their
 * position.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import app.databinding.AlternativeRegionsListItemBinding
import app.databinding.DiscoverMoreOffersBinding
import app.databinding.FilterResultItemBinding
import app.databinding.LoadingMoreBinding
import app.databinding.LoadingSkeletonBinding3
import app.databinding.NearbyOffersHeaderBinding
import app.databinding.OfferAppRatingItemBinding
import app.databinding.UrgencyItemBinding

import app.extensions.exhaustive

import app.profile.MenuActions

import app.search.model.SearchListItem
import app.search.model.SearchUrgency

import app.view.CardWidthHelper

import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.model.PopularAmenity
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.Offer

import kotlin.math.min

/**
 * The four non-null factories build offer, loading, no-results and retry holders. The five
 * nullable factories back view types 12 to 16, and leaving one null makes creating that type
 * throw. Listener lambdas default to no-ops, so callers pass only the ones they handle;
 * appRatingInteractionListener has no default and must always be supplied.
 */
class SearchResultsAdapter(
    private val searchQuery: SearchQuery,
    private val scrollToPosition: (Int) -> Unit = {},
    private val createOfferViewHolder: (LayoutInflater, ViewGroup) -> OfferItemViewHolder,
    private val createLoadingViewHolder: (LayoutInflater, ViewGroup) -> LoadingViewHolder,
    private val createNoResultsViewHolder: (LayoutInflater, ViewGroup) -> NoResultsViewHolder,
    private val createErrorViewHolder: (LayoutInflater, ViewGroup) -> RetryViewHolder,
    private val createResultCountViewHolder: ((LayoutInflater, ViewGroup) -> ResultsCountViewHolder)? = null,
    private val createFreeCancellationFilterViewHolder: ((LayoutInflater, ViewGroup) -> AppliedFilterViewHolder)? = null,
    private val createDateFlexibilityViewHolder: ((LayoutInflater, ViewGroup) -> FlexibilityViewHolder)? = null,
    private val createAddDatesViewHolder: ((LayoutInflater, ViewGroup) -> AddDatesViewHolder)? = null,
    private val createSearchRegionsViewHolder: ((LayoutInflater, ViewGroup) -> SkiResortsViewHolder)? = null,
    private val nearbyRegionSelected: (region: String, count: Int) -> Unit = { _, _ -> },
    private val amenitySelected: (PopularAmenity) -> Unit = {},
    private val urgencySelected: (SearchUrgency) -> Unit = {},
    private val searchMoreClicked: () -> Unit = {},
    private val appRatingInteractionListener: MenuActions,
    private val maxItemCount: Int? = null,
    private val onOfferAttached: (Int, Offer) -> Unit = { _, _ -> },
    private val onOfferDetached: (Int, Offer) -> Unit = { _, _ -> },
    private val onOfferBound: (Int, Offer) -> Unit = { _, _ -> },
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // AsyncListDiffer computes the diff off the main thread and then dispatches the change
    // notifications to this adapter, so the submitted list should not be mutated afterwards.
    fun submitItems(items: List<SearchListItem>) {
        differ.submitList(items)
    }

    // searchQuery is a val, so showing results for a different query needs a new adapter.
    fun getSearchQuery() = searchQuery

    // Must be declared before differ, because property initializers run top to bottom and differ
    // reads diffCallback when it is constructed.
    private val diffCallback =
        SearchItemDiffCallback()
    private val differ = AsyncListDiffer(this, diffCallback)

    // Caps the visible rows: with maxItemCount 3 and 10 items, 3 rows show; with maxItemCount
    // null, Int.MAX_VALUE never wins, so all 10 show.
    override fun getItemCount() = min(maxItemCount ?: Int.MAX_VALUE, differ.currentList.size)

    // The when is returned as a value, so the compiler requires a branch for each SearchListItem
    // case; the bare object cases match by equality rather than by type.
    override fun getItemViewType(position: Int): Int {
        // View types correspond to the cases in onCreateViewHolder
        return when (differ.currentList[position]) {
            is SearchListItem.OfferItem -> 1
            is SearchListItem.AmenityItem -> 2
            is SearchListItem.UrgencyItem -> 0
            is SearchListItem.NearbyRegionsItem -> 4
            is SearchListItem.HeaderItem -> 3
            SearchListItem.FooterItem -> 5
            SearchListItem.DividerItem -> 6
            SearchListItem.ShowMoreItem -> 7
            SearchListItem.TitleItem -> 8
            is SearchListItem.RetryItem -> 9
            is SearchListItem.PlaceholderItem -> 10
            SearchListItem.EmptyItem -> 11
            is SearchListItem.ResultCountItem -> 12
            SearchListItem.SpacerItem -> 13
            SearchListItem.ErrorItem -> 14
            SearchListItem.LoadingItem -> 15
            is SearchListItem.SkiRegionsItem -> 16
        }.exhaustive
    }

    // Only the holder types listed here are bound. Any other holder keeps the content set when it
    // was created. Each branch casts the item at this position to the expected type, so a
    // different item type there would throw ClassCastException.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UrgencyViewHolder -> {
                val urgencyItem = differ.currentList[position] as SearchListItem.UrgencyItem
                holder.bind(urgencyItem.getUrgency())
            }

            is PopularAmenityViewHolder -> {
                val amenityItem =
                    differ.currentList[position] as SearchListItem.AmenityItem
                holder.bind(amenityItem.getAmenity())
            }

            is OfferItemViewHolder -> {
                val item = differ.currentList[position] as SearchListItem.OfferItem
                holder.bind(
                    item.getOffer(),
                    searchQuery.fromDate,
                    searchQuery.toDate,
                    searchQuery.flexibility,
                    item.getOfferItemType()
                )
                // Fires after bind and receives the inner offer, not the list item wrapper.
                onOfferBound(position, item.getOffer().offer)
            }

            is HeaderViewHolder -> {
                val headerItem = differ.currentList[position] as SearchListItem.HeaderItem
                holder.bind(headerItem)
            }

            is NearbyRegionsViewHolder -> {
                val item =
                    differ.currentList[position] as SearchListItem.NearbyRegionsItem
                // Regions are shown alongside the query's searchValue rather than any text stored
                // in the item.
                holder.bind(searchQuery.searchValue, item.getRegions())
            }

            is NoResultsViewHolder -> {
                // This branch ignores the list item entirely and renders from the query alone.
                holder.bind(searchQuery)
            }

            is ResultsCountViewHolder -> {
                val item = differ.currentList[position] as SearchListItem.ResultCountItem
                holder.showResultsCount(item.getCount())
            }

            is SkiResortsViewHolder -> {
                val item = differ.currentList[position] as SearchListItem.SkiRegionsItem
                holder.bind(item.getRegions())
            }
        }
    }

    // Turns the integer from getItemViewType into a holder. Types 0 to 11 always resolve, and any
    // number outside 0 to 16 throws.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> createUrgencyViewHolder(inflater, parent)
            1 -> createOfferViewHolder(inflater, parent)
            2 -> createAmenityViewHolder(inflater, parent)
            3 -> createHeaderViewHolder(inflater, parent)
            4 -> createNearbyRegionsViewHolder(inflater, parent)
            5 -> createDividerViewHolder(inflater, parent)
            6 -> createSearchMoreViewHolder(inflater, parent)
            7 -> createLoadingViewHolder(inflater, parent)
            8 -> createErrorViewHolder(inflater, parent)
            9 -> createNoResultsViewHolder(inflater, parent)
            10 -> createPlaceholderViewHolder(inflater, parent)
            11 -> createAppRatingViewHolder(inflater, parent)
            // Types 12 to 16 depend on the optional constructor factories. When the factory is
            // null, the elvis operator reaches the throw, so a screen that never emits these items
            // can omit them.
            12 -> createResultCountViewHolder?.invoke(inflater, parent)
                ?: throw IllegalStateException("ResultCountViewHolder is not implemented")

            13 -> createFreeCancellationFilterViewHolder?.invoke(inflater, parent)
                ?: throw IllegalStateException("FreeCancellationFilterViewHolder is not implemented")

            14 -> createDateFlexibilityViewHolder?.invoke(inflater, parent)
                ?: throw IllegalStateException("DateFlexibilityViewHolder is not implemented")

            15 -> createAddDatesViewHolder?.invoke(inflater, parent)
                ?: throw IllegalStateException("DateFlexibilityViewHolder is not implemented")

            16 -> createSearchRegionsViewHolder?.invoke(inflater, parent)
                ?: throw IllegalStateException("RegionsViewHolder is not implemented")

            else -> throw IllegalStateException("Illegal recyclerView item type")
        }
    }

    // layoutPosition is the position as last laid out, which can differ from the adapter position
    // while updates are pending. The callback is skipped when the holder has no offer.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is OfferItemViewHolder ->
                holder.offer?.let { onOfferAttached(holder.layoutPosition, it) }
        }
    }

    // Mirrors the attach callback, so a listener can pair the two calls by position and offer to
    // track which offers are on screen.
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is OfferItemViewHolder ->
                holder.offer?.let { onOfferDetached(holder.layoutPosition, it) }
        }
    }

    // Passes the shared MenuActions listener into every app-rating holder it creates.
    private fun createAppRatingViewHolder(
        inflater: LayoutInflater,
        container: ViewGroup
    ) = OfferAppRatingItemBinding
        .inflate(inflater, container, false).let {
            AppRatingViewHolder(it, appRatingInteractionListener)
        }

    // Sizes the card relative to the parent container using the peekable dimension before it is
    // wrapped. Each click on the holder calls searchMoreClicked.
    private fun createSearchMoreViewHolder(
        inflater: LayoutInflater,
        container: ViewGroup
    ) = DiscoverMoreOffersBinding
        .inflate(inflater, container, false).also { binding ->
            binding.root.let {
                CardWidthHelper.setCardWidth(
                    cardView = it,
                    viewGroup = container,
                    widthId = R.dimen.peekable_recently_viewed_offer
                )
            }
        }.let {
            ClickableViewHolder(it, searchMoreClicked)
        }

    // Every amenity holder reports selections straight to amenitySelected.
    private fun createAmenityViewHolder(
        inflater: LayoutInflater,
        container: ViewGroup
    ) = FilterResultItemBinding
        .inflate(inflater, container, false)
        .let {
            PopularAmenityViewHolder(
                binding = it,
                filterSelected = amenitySelected,
            )
        }

    // Wraps the loading-more layout in a PlaceholderViewHolder, which onBindViewHolder never
    // binds.
    private fun createDividerViewHolder(inflater: LayoutInflater, container: ViewGroup) =
        LoadingMoreBinding
            .inflate(inflater, container, false)
            .let {
                PlaceholderViewHolder(
                    binding = it
                )
            }

    // Builds a LoadingViewHolder from the skeleton layout's root view instead of going through the
    // loadingViewHolder factory passed to the constructor.
    private fun createPlaceholderViewHolder(inflater: LayoutInflater, container: ViewGroup) =
        LoadingSkeletonBinding3.inflate(inflater, container, false).let {
            LoadingViewHolder(it.root, true)
        }

    private fun createHeaderViewHolder(
        inflater: LayoutInflater,
        container: ViewGroup
    ): HeaderViewHolder {
        // The click lambda captures differ, not a list, so it reads whatever list is current at
        // click time.
        return HeaderViewHolder(NearbyOffersHeaderBinding.inflate(
            inflater,
            container,
            false
        )
        ) {
            // indexOfLast returns the last header's index, for example 3 for [Offer, Header,
            // Offer, Header]. It searches the whole current list, even rows beyond maxItemCount.
            val headerIndex =
                differ.currentList.indexOfLast { it is SearchListItem.HeaderItem }
            // indexOfLast returns -1 when the list has no header, and in that case no scroll
            // happens.
            if (headerIndex > -1) {
                scrollToPosition(headerIndex)
            }
        }
    }

    // Region taps pass the region and its count to nearbyRegionSelected.
    private fun createNearbyRegionsViewHolder(
        inflater: LayoutInflater,
        container: ViewGroup
    ) = AlternativeRegionsListItemBinding
        .inflate(inflater, container, false)
        .let { NearbyRegionsViewHolder(it, nearbyRegionSelected) }

    // Urgency taps go to urgencySelected with the chosen SearchUrgency.
    private fun createUrgencyViewHolder(
        inflater: LayoutInflater,
        container: ViewGroup
    ) = UrgencyItemBinding
        .inflate(inflater, container, false)
        .let { UrgencyViewHolder(it, urgencySelected) }

    companion object
}
