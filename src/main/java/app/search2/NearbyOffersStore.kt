/*
 * Declares a store that delivers offer changes as a Flowable stream of events, plus clear() and a
 * page size that defaults to 30. The events split offers into regular, nearby and flexible groups,
 * each with inserted and updated variants. Other events carry metadata, nearby regions or urgency
 * tag updates. Clear, Reset, Cancel and Loading are data-free control signals.
 */
package app.search2

import com.brarivia.brarivia.data.model.NearbyRegion
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.UrgencyTagUpdate
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import io.reactivex.Flowable

interface NearbyOffersStore {
    fun get(): Flowable<OfferEvent>
    fun clear()
    fun pageSize(): Int = 30

    sealed class OfferEvent {
        object Clear : OfferEvent()
        data class Metadata(val metadata: SearchResultMetadata): OfferEvent()
        data class OffersInserted(val offers: List<Offer>): OfferEvent()
        data class NearbyRegionsInserted(val nearbyRegions: List<NearbyRegion>) : OfferEvent()
        data class NearbyOffersInserted(val offers: List<Offer>) : OfferEvent()
        data class NearbyOffersUpdated(val offers: List<Offer>) : OfferEvent()
        data class FlexibleOffersInserted(val offers: List<Offer>) : OfferEvent()
        data class FlexibleOffersUpdated(val offers: List<Offer>) : OfferEvent()
        /**
         * pagePosition defaults to null when the caller gives no page position.
         */
        data class OffersUpdated(val offers: List<Offer>, val pagePosition: Int? = null): OfferEvent()
        data class MetadataUpdated(val metadata: SearchResultMetadata): OfferEvent()
        data class UrgencyTagsUpdated(val urgencyTags: List<UrgencyTagUpdate>): OfferEvent()
        object Reset : OfferEvent()
        object Cancel : OfferEvent()
        object Loading : OfferEvent()
    }
}
