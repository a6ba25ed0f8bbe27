/*
 * Polls the search API for one subscriber's async messages on a timer and turns each message into
 * a SearchUpdate. fetchUpdates fires its first tick after 500 ms and then every 2000 ms. Each tick
 * bumps page, fetches the message list, flattens it and maps every message through toSearchUpdate.
 * takeUntil still emits the tick that reaches 15 and then completes, so a fresh instance polls 15
 * times.
 */
package app.search2

import api.SearchApi
import com.brarivia.brarivia.model.search.AsyncMessage
import com.brarivia.brarivia.model.search.AsyncMessageBody
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable

class SearchUpdateFetcher(private val searchApi: SearchApi) {

    companion object

    /**
     * Shared by all fetchUpdates calls on this instance and never reset, so once it reaches 15 a
     * later call polls only once.
     */
    private var page = 0

    private fun toSearchUpdate(update: AsyncMessage): SearchUpdate {
        // Used as an expression, so every message body type needs a branch, and null content
        // becomes an empty list.
        return when (val body = update.body) {
            is AsyncMessageBody.TagUpdate -> SearchUpdate.Tags(body.content ?: listOf())
            is AsyncMessageBody.CursorUpdate -> SearchUpdate.Cursors(body.content ?: listOf())
            is AsyncMessageBody.MetadataUpdate -> SearchUpdate.Metadata(body.content ?: listOf())
            is AsyncMessageBody.OfferUpdate -> {
                // Only OFFER_INJECT_BATCH messages get position 15; a null meta or any other type
                // gives null.
                val pos = if (update.meta?.type == "OFFER_INJECT_BATCH") 15 else null
                SearchUpdate.Offers(body.content ?: listOf(), pos)
            }
            is AsyncMessageBody.NearbyOfferAdded -> SearchUpdate.NearbyOffersAdded(body.content ?: listOf())
            is AsyncMessageBody.NearbyOfferUpdate -> SearchUpdate.NearbyOffersUpdated(body.content ?: listOf())
            is AsyncMessageBody.NearbyOfferMetadataUpdate -> SearchUpdate.NearbyOffersMetadata(body.content ?: listOf())
            is AsyncMessageBody.NearbyRegionUpdate -> SearchUpdate.NearbyRegions(body.content ?: listOf())
            AsyncMessageBody.Unknown -> SearchUpdate.Empty
            is AsyncMessageBody.FlexibleOfferAdded -> SearchUpdate.FlexibleOffersAdded(body.content ?: listOf())
            is AsyncMessageBody.FlexibleOfferUpdate -> SearchUpdate.FlexibleOffersUpdated(body.content ?: listOf())
            is AsyncMessageBody.FlexibleOfferMetadataUpdate -> SearchUpdate.FlexibleOffersMetadata(body.content ?: listOf())
        }
    }

    // Polls the async messages of the subscriber, counting each poll against a limit of 15.
    fun fetchUpdates(subscriberId: String): Flowable<SearchUpdate> =
            Flowable.interval(500L, 2000L, TimeUnit.MILLISECONDS)
                    .doOnNext { page++ }
                    .takeUntil { page >= 15 }
                    .flatMap { searchApi.getAsyncMessages(subscriberId).toFlowable() }
                    .observeOn(Schedulers.computation())
                    .subscribeOn(Schedulers.io())
                    .flatMapIterable { it }
                    .map { toSearchUpdate(it) }


}
