package app.search2

import com.brarivia.brarivia.RentalShareHelper
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.OfferWithState
import com.brarivia.brarivia.model.search.OfferWithState.OfferState
import com.brarivia.brarivia.model.search.UrgencyTagUpdate
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.min

/**
 * Thread Safe OfferStateStore.
 * Can be used from any thread to update the offers.
 *
 * @property searcher NearbyOffersStore The rental search.
 * @property removeUnavailable Boolean Should unavailable offers be removed.
 * @property notifyChanged Function2<MutableList<OfferWithState>, MutableList<String>, Unit> Will be called with the updated offers and anything they changed.
 */
class OfferStateStore(private val searcher: NearbyOffersStore, private val removeUnavailable: Boolean,
                      private val notifyChanged: (MutableList<OfferWithState>, MutableList<String>) -> Unit) {

    /**
     * Copy-on-write lets notifyChanged receivers read the list while a later update replaces it.
     */
    private val offers = CopyOnWriteArrayList<OfferWithState>()
    private val changedIds = mutableListOf<String>()
    private val lock: Lock = ReentrantLock()


    /**
     * Synchronized method to be called when new offers are supposed to be added to the search.
     *
     * @param newOffers List<Offer>
     */
    fun addOffers(newOffers: List<Offer>) {
        lock.withLock {
            addNewOffers(newOffers)
        }
    }

    /**
     * Add new offers to the list
     *
     * @param newOffers List<Offer>
     */
    private fun addNewOffers(newOffers: List<Offer>) {
        // Empty input returns before notifyChanged is called.
        if (newOffers.isEmpty()) return

        // Skips offers whose id is already stored, so a repeated add does not duplicate entries.
        val filterNewOffers: List<Offer> =
                newOffers.filter { newOffer -> offers.map { it.offer.id }.contains(newOffer.id).not() }

        // When removeUnavailable is false every new offer is kept.
        val availableOffers = filterNewOffers.filter { offer -> removeUnavailable.not() || RentalShareHelper.isOfferAvailable(offer) }

        // Nothing is notified if filtering left no offers.
        if (availableOffers.isEmpty()) return

        offers.addAll(availableOffers.map { OfferWithState(it, OfferState.INSERTED) })

        notifyChanged(offers, changedIds)
    }

    /**
     * Delete the offers whose group matches an unavailable updated offer.
     *
     * @param updatedOffers List<Offer>
     */
    private fun removeGroupedOffers(updatedOffers: List<Offer>) {
        // Empty input returns before notifyChanged is called.
        if (updatedOffers.isEmpty()) return


        val removedGroupIds = mutableListOf<String>()

        // Marks every stored offer whose group matches an updated offer that is unavailable, only
        // when removeUnavailable is set.
        updatedOffers.forEach { updatedOffer ->
            offers.forEach { offer ->
                // if groups are the same and offer is not good to show
                // then mark to be removed
                if (offer.offer.groupId == updatedOffer.groupId && removeUnavailable &&
                        RentalShareHelper.isOfferAvailable(updatedOffer).not())
                    removedGroupIds.add(offer.offer.id)
            }
        }

        offers.removeAll {
            removedGroupIds.contains(it.offer.id)
        }

        // Adds the removed ids to changedIds, skipping any already present.
        changedIds.addAll(removedGroupIds.distinct().filterNot { it in changedIds })

        notifyChanged(offers, changedIds)
    }

    /**
     * Merge delivered offers to the list of displayed offers
     *
     * @param updatedOffers List<Offer> updated offers
     * @param pagePosition Int? null if not entirely new page.
     */
    private fun mergeOffers(updatedOffers: List<Offer>, pagePosition: Int?) {
        // Empty input returns before notifyChanged is called.
        if (updatedOffers.isEmpty()) return

        val newOffers = mutableListOf<OfferWithState>()

        updatedOffers.forEach { updateOffer ->
            var isNew = true

            for (i in offers.indices) {
                val offer = offers[i]

                // Matching is by groupId, so one update replaces every stored offer of that group
                // and is not inserted as new.
                if (offer.offer.groupId == updateOffer.groupId) {
                    val newOffer = OfferWithState(updateOffer, OfferState.UPDATED)
                    offers[i] = newOffer

                    //the offer was updated in place, so it is not new
                    isNew = false
                }
            }
            if (isNew) newOffers.add(OfferWithState(updateOffer, OfferState.INSERTED))
        }

        //Availability as extra filter for the new offers
        val newOffersFiltered =
                newOffers.filter { offer -> removeUnavailable.not() || RentalShareHelper.isOfferAvailable(offer.offer) }


        // With a page position, new offers go inside the last page rather than at the end.
        // Example: 45 offers, page size 20, position 15 gives index 45 - 20 + 15 = 40.
        if (pagePosition != null) {
            val pageSize = searcher.pageSize()
            //if there are more offers than one page, position relative to the last page
            if (offers.size > pageSize) {
                //subtract one complete Page, increase number of normal position by pagePosition then we got our position
                //min with the size of the list to avoid index out of bounds
                val position = min(offers.size - pageSize + pagePosition, offers.size)
                offers.addAll(position, newOffersFiltered)
            } else offers.addAll(min(pagePosition, offers.size), newOffersFiltered)
        }
        else offers.addAll(newOffersFiltered)

        notifyChanged(offers, changedIds)
    }

    /**
     * Synchronized method to update a single offer.
     *
     * @param updatedOffer Offer to be updated.
     * @return Boolean True if the offer was found and updated.
     */
    fun updateOffer(updatedOffer: Offer): Boolean {
        // Holds the lock so the index lookup and the replacement see the same list.
        lock.withLock {
            var updated = false


            // Matches by id, not groupId, so only one offer is replaced.
            val index = offers.indexOfFirst { it.offer.id == updatedOffer.id }

            if (index != -1) {
                val newOffer = OfferWithState(updatedOffer, OfferState.UPDATED)
                offers[index] = newOffer
                updated = true

                notifyChanged(offers, changedIds)

            }

            return updated
        }
    }


    /**
     * Synchronized apply the new offer updates.
     *
     * @param updatedOffers List<Offer> The new offers.
     * @param pagePosition Int? The position of the next page.
     */
    fun applyOffers(updatedOffers: List<Offer>, pagePosition: Int? = null) {
        lock.withLock {
            // Removal runs first, so offers of an unavailable group are gone before merging and do
            // not receive its update.
            this.removeGroupedOffers(updatedOffers)
            this.mergeOffers(updatedOffers, pagePosition)
        }
    }

    /**
     * Synchronized apply the new urgency tags to existing offers.
     *
     * @param urgencyTagUpdates List<UrgencyTagUpdate> The tag updates.
     */
    fun applyUrgencyTags(urgencyTagUpdates: List<UrgencyTagUpdate>) {
        lock.withLock {

            // Empty input returns before notifyChanged is called.
            if (urgencyTagUpdates.isEmpty()) return

            val changedOfferIndices = mutableListOf<Int>()

            //For every tag update
            urgencyTagUpdates.forEach { tagUpdate ->
                //go through all offers
                for (index in offers.indices) {
                    val offer = offers[index]

                    //only the offer with the same id is updated
                    if (offer.offer.id == tagUpdate.offerId) {
                        //add the new tags to the existing ones
                        val activeTags =
                                (offer.offer.tags ?: listOf()) + (tagUpdate.activeTags ?: listOf())

                        //update the offer
                        val newOffer =
                                OfferWithState(offer.offer.copy(tags = activeTags), OfferState.UPDATED)
                        //set the new offer at the position
                        offers[index] = newOffer

                        //remember the updated index
                        changedOfferIndices.add(index)
                    }
                }
            }

            // Called even when no offer id matched a tag update.
            notifyChanged(offers, changedIds)

        }
    }

}
