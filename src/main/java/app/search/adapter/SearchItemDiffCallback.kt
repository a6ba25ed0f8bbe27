/*
 * Tells DiffUtil how to match and compare search list rows. Rows of different classes never match.
 * Otherwise areItemsTheSame matches entries by a coarse key: offer group, amenity or urgency type,
 * or region count. areContentsTheSame then checks the fields that change what is drawn. All other
 * rows rely on plain equality in both checks.
 */
package app.search.adapter

import androidx.recyclerview.widget.DiffUtil

import app.extensions.exhaustive

import app.search.model.SearchListItem
import app.search.model.SearchListItem.AmenityItem
import app.search.model.SearchListItem.DividerItem
import app.search.model.SearchListItem.EmptyItem
import app.search.model.SearchListItem.ErrorItem
import app.search.model.SearchListItem.FooterItem
import app.search.model.SearchListItem.HeaderItem
import app.search.model.SearchListItem.LoadingItem
import app.search.model.SearchListItem.NearbyRegionsItem
import app.search.model.SearchListItem.OfferItem
import app.search.model.SearchListItem.PlaceholderItem
import app.search.model.SearchListItem.ResultCountItem
import app.search.model.SearchListItem.RetryItem
import app.search.model.SearchListItem.ShowMoreItem
import app.search.model.SearchListItem.SkiRegionsItem
import app.search.model.SearchListItem.SpacerItem
import app.search.model.SearchListItem.TitleItem
import app.search.model.SearchListItem.UrgencyItem

import com.brarivia.brarivia.model.UrgencyTag

class SearchItemDiffCallback : DiffUtil.ItemCallback<SearchListItem>() {

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame matched. The class check comes
     * first, so each cast to the old item's subtype cannot fail.
     */
    override fun areContentsTheSame(
        old: SearchListItem,
        new: SearchListItem
    ) = if (old.javaClass != new.javaClass) false
    else when (old) {
        is OfferItem -> isSameOffer(old, new as OfferItem)
        is AmenityItem -> isSameValue(old, new as AmenityItem)
        is UrgencyItem -> isSameUrgency(old, new as UrgencyItem)
        is NearbyRegionsItem -> isSameRegions(old, new as NearbyRegionsItem)
        is SkiRegionsItem -> isSameSkiResorts(old, new as SkiRegionsItem)
        is HeaderItem -> old == new as HeaderItem
        // Branches without is match old by equality with that item itself, not by type.
        FooterItem -> old == new as FooterItem
        is ResultCountItem -> old == new as ResultCountItem
        ShowMoreItem -> old == new as ShowMoreItem
        DividerItem -> old == new as DividerItem
        TitleItem -> old == new as TitleItem
        RetryItem -> old == new as RetryItem
        PlaceholderItem -> old == new as PlaceholderItem
        is EmptyItem -> old == new as EmptyItem
        SpacerItem -> old == new as SpacerItem
        ErrorItem -> old == new as ErrorItem
        LoadingItem -> old == new as LoadingItem
    }.exhaustive

    /**
     * Decides whether two rows are the same entry, so DiffUtil can animate a change instead of a
     * remove and an insert. For example, two offers with equal groupId count as one entry even if
     * their ids differ.
     */
    override fun areItemsTheSame(
        old: SearchListItem,
        new: SearchListItem
    ) = if (old.javaClass != new.javaClass) false
    else when (old) {
        is OfferItem -> isSameOfferGroup(old, new as OfferItem)
        is AmenityItem -> isSameType(old, new as AmenityItem)
        is UrgencyItem -> isSameUrgencyType(old, new as UrgencyItem)
        is NearbyRegionsItem -> isSameRegionCount(old, new as NearbyRegionsItem)
        is SkiRegionsItem -> isSamePelvoRiaCount(old, new as SkiRegionsItem)
        is HeaderItem -> old == new as HeaderItem
        FooterItem -> old == new as FooterItem
        is ResultCountItem -> old == new as ResultCountItem
        ShowMoreItem -> old == new as ShowMoreItem
        DividerItem -> old == new as DividerItem
        TitleItem -> old == new as TitleItem
        RetryItem -> old == new as RetryItem
        PlaceholderItem -> old == new as PlaceholderItem
        is EmptyItem -> old == new as EmptyItem
        SpacerItem -> old == new as SpacerItem
        ErrorItem -> old == new as ErrorItem
        LoadingItem -> old == new as LoadingItem
    }.exhaustive

    /**
     * [Offer]s are the same if the id, price, availability and tags didn't change.
     */
    private fun isSameOffer(
        oldItem: OfferItem,
        newItem: OfferItem
    ): Boolean {
        val oldOffer = oldItem.getOffer().offer
        val newOffer = newItem.getOffer().offer

        // Example: with the same id and availability but a price that went from 100 to 90, this
        // returns false and the row is redrawn.
        return oldOffer.id == newOffer.id &&
            oldOffer.price == newOffer.price &&
            oldOffer.isAvailable == newOffer.isAvailable &&
            isSameTags(oldOffer.tags, newOffer.tags)
    }

    /**
     * Offers with the same groupId match as one entry; isSameOffer then finds content changes.
     */
    private fun isSameOfferGroup(oldOffer: OfferItem, newOffer: OfferItem) =
        oldOffer.getOffer().offer.groupId == newOffer.getOffer().offer.groupId

    /**
     * Null and empty lists count as equal. Otherwise both lists must be non-null and of equal
     * size, and list must contain every element of list2, so order is ignored: [A, B] matches [B,
     * A].
     */
    private fun isSameTags(list: List<UrgencyTag>?, list2: List<UrgencyTag>?): Boolean {
        return if (list.isNullOrEmpty()) {
            list2.isNullOrEmpty()
        } else list2 != null && list.size == list2.size && list.containsAll(list2)
    }

    /**
     * Content uses SearchUrgency equality, while isSameUrgencyType compares only getType().
     */
    private fun isSameUrgency(
        oldItem: UrgencyItem,
        newItem: UrgencyItem
    ) = oldItem.getUrgency() == newItem.getUrgency()

    private fun isSameUrgencyType(oldItem: UrgencyItem, newItem: UrgencyItem) =
        oldItem.getUrgency().getType() == newItem.getUrgency().getType()

    /**
     * Content compares the whole amenity; identity compares only its type.
     */
    private fun isSameValue(
        oldItem: AmenityItem,
        newItem: AmenityItem
    ) = oldItem.getAmenity() == newItem.getAmenity()

    private fun isSameType(
        oldItem: AmenityItem,
        newItem: AmenityItem
    ) = oldItem.getAmenity().type == newItem.getAmenity().type

    /**
     * Both lists are copied to arrays and compared element by element in order, so reordering
     * counts as a change.
     */
    private fun isSameRegions(
        oldItem: NearbyRegionsItem,
        newItem: NearbyRegionsItem
    ) = oldItem.getRegions().toTypedArray().contentEquals(newItem.getRegions().toTypedArray())

    /**
     * Identity uses only the list size, so 3 regions before and 3 different ones after still match
     * as one row. Contents then decide whether it is redrawn.
     */
    private fun isSameRegionCount(
        oldItem: NearbyRegionsItem,
        newItem: NearbyRegionsItem
    ) = oldItem.getRegions().size == newItem.getRegions().size

    /**
     * Same ordered, element-wise comparison as for nearby regions.
     */
    private fun isSameSkiResorts(
            oldItem: SkiRegionsItem,
            newItem: SkiRegionsItem
    ) = oldItem.getRegions().toTypedArray().contentEquals(newItem.getRegions().toTypedArray())

    /**
     * Identity rests only on the number of ski regions.
     */
    private fun isSamePelvoRiaCount(
            oldItem: SkiRegionsItem,
            newItem: SkiRegionsItem
    ) = oldItem.getRegions().size == newItem.getRegions().size
}
