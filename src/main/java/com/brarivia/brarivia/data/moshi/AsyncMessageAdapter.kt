/*
 * Decodes incoming subscription messages into an AsyncMessage whose body is a typed
 * AsyncMessageBody. fromJson first reads the envelope with the AsyncMessage.Json adapter. It then
 * picks a parser by meta.subscription and, inside that parser, by meta.type. The body arrives as a
 * JSON string that the matching list adapter parses a second time. An unrecognised subscription or
 * type, or any exception while parsing the body, gives AsyncMessageBody.Unknown, so a malformed
 * body never fails the whole read. Writing a message throws.
 */
package com.brarivia.brarivia.data.moshi

import android.util.Log
import com.brarivia.brarivia.data.model.NearbyRegion
import com.brarivia.brarivia.model.search.AsyncMessage
import com.brarivia.brarivia.model.search.AsyncMessageBody
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.SearchResult
import com.brarivia.brarivia.model.search.UrgencyTagUpdate
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class AsyncMessageAdapter {

    /**
     * Each helper wraps one decoded list in its body variant. A null body string gives a variant
     * holding null. nullSafe makes a literal JSON null inside the string decode to null instead of
     * throwing.
     */
    private fun parseOfferUpdate(body: String?, offerUpdateAdapter: JsonAdapter<List<Offer>>) =
        AsyncMessageBody.OfferUpdate(
            body?.let { offerUpdateAdapter.nullSafe().fromJson(it) }
        )

    private fun parseMetadataUpdate(
        body: String?,
        metadataUpdateAdapter: JsonAdapter<List<SearchResult.Metadata>>
    ) = AsyncMessageBody.MetadataUpdate(
        body?.let { metadataUpdateAdapter.nullSafe().fromJson(it) }
    )

    private fun parseCursorUpdate(
        body: String?,
        cursorUpdateAdapter: JsonAdapter<List<SearchResult.Cursor>>
    ) = AsyncMessageBody.CursorUpdate(
        body?.let { cursorUpdateAdapter.nullSafe().fromJson(it) }
    )

    private fun parseTagUpdate(
        body: String?,
        urgencyUpdateAdapter: JsonAdapter<List<UrgencyTagUpdate>>
    ) = AsyncMessageBody.TagUpdate(
        body?.let { urgencyUpdateAdapter.nullSafe().fromJson(it) }
    )

    /**
     * The nearby and flexible helpers decode the same list types as the regular ones but build
     * distinct variants, so the subscription stays visible in the body type.
     */
    private fun parseNearbyOfferUpdate(body: String?, offerUpdateAdapter: JsonAdapter<List<Offer>>) =
        AsyncMessageBody.NearbyOfferUpdate(
            body?.let { offerUpdateAdapter.nullSafe().fromJson(it) }
        )

    private fun parseNearbyOfferAdded(body: String?, offerUpdateAdapter: JsonAdapter<List<Offer>>) =
        AsyncMessageBody.NearbyOfferAdded(
            body?.let { offerUpdateAdapter.nullSafe().fromJson(it) }
        )

    private fun parseNearbyOfferMetadataUpdate(
        body: String?,
        metadataUpdateAdapter: JsonAdapter<List<SearchResult.Metadata>>
    ) = AsyncMessageBody.NearbyOfferMetadataUpdate(
        body?.let { metadataUpdateAdapter.nullSafe().fromJson(it) }
    )

    private fun parseNearbyRegionUpdate(
        body: String?,
        nearbyRegionsUpdateAdapter: JsonAdapter<List<NearbyRegion>>
    ) = AsyncMessageBody.NearbyRegionUpdate(
        body?.let { nearbyRegionsUpdateAdapter.nullSafe().fromJson(it) }
    )

    private fun parseFlexibleOfferAdded(
        body: String?,
        offerUpdateAdapter: JsonAdapter<List<Offer>>
    ) = AsyncMessageBody.FlexibleOfferAdded(
        body?.let { offerUpdateAdapter.nullSafe().fromJson(it) }
    )

    private fun parseFlexibleOfferUpdate(
        body: String?,
        offerUpdateAdapter: JsonAdapter<List<Offer>>
    ) = AsyncMessageBody.FlexibleOfferUpdate(
        body?.let { offerUpdateAdapter.nullSafe().fromJson(it) }
    )

    private fun parseFlexibleOfferMetadataUpdate(
        body: String?,
        metadataUpdateAdapter: JsonAdapter<List<SearchResult.Metadata>>
    ) = AsyncMessageBody.FlexibleOfferMetadataUpdate(
        body?.let { metadataUpdateAdapter.nullSafe().fromJson(it) }
    )

    /**
     * Only the region add-batch type is handled; any other type, or a failing parse, becomes
     * Unknown.
     */
    private fun parseNearbyRegionsBody(
        json: AsyncMessage.Json,
        nearbyRegionsUpdateAdapter: JsonAdapter<List<NearbyRegion>>
    ): AsyncMessageBody = try {
        when (json.meta?.type) {
            "NEARBY_REGION_ADD_BATCH" ->
                parseNearbyRegionUpdate(json.body, nearbyRegionsUpdateAdapter)
            else -> AsyncMessageBody.Unknown
        }
    } catch (e: Exception) {
        AsyncMessageBody.Unknown
    }

    /**
     * Flexible-date and nearby-offer subscriptions accept the same three type strings and differ
     * only in the variants they build.
     */
    private fun parseFlexibleDatesBody(
        json: AsyncMessage.Json,
        offerUpdateAdapter: JsonAdapter<List<Offer>>,
        metadataUpdateAdapter: JsonAdapter<List<SearchResult.Metadata>>
    ): AsyncMessageBody = try {
        when (json.meta?.type) {
            "OFFER_ADD_BATCH" ->
                parseFlexibleOfferAdded(json.body, offerUpdateAdapter)
            "OFFER_UPDATE_BATCH" ->
                parseFlexibleOfferUpdate(json.body, offerUpdateAdapter)
            "OFFER_META_UPDATE_BATCH" ->
                parseFlexibleOfferMetadataUpdate(json.body, metadataUpdateAdapter)
            else -> AsyncMessageBody.Unknown
        }
    } catch (e: Exception) {
        AsyncMessageBody.Unknown
    }

    private fun parseNearbyOffersBody(
        json: AsyncMessage.Json,
        offerUpdateAdapter: JsonAdapter<List<Offer>>,
        metadataUpdateAdapter: JsonAdapter<List<SearchResult.Metadata>>
    ): AsyncMessageBody = try {
        when (json.meta?.type) {
            "OFFER_ADD_BATCH" ->
                parseNearbyOfferAdded(json.body, offerUpdateAdapter)
            "OFFER_UPDATE_BATCH" ->
                parseNearbyOfferUpdate(json.body, offerUpdateAdapter)
            "OFFER_META_UPDATE_BATCH" ->
                parseNearbyOfferMetadataUpdate(json.body, metadataUpdateAdapter)
            else -> AsyncMessageBody.Unknown
        }
    } catch (e: Exception) {
        AsyncMessageBody.Unknown
    }

    /**
     * Moshi supplies the extra JsonAdapter parameters from the same Moshi instance, so the body
     * list adapters are whatever that instance resolves for those types.
     */
    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        asyncMessageJsonAdapter: JsonAdapter<AsyncMessage.Json>,
        offerUpdateAdapter: JsonAdapter<List<Offer>>,
        cursorUpdateAdapter: JsonAdapter<List<SearchResult.Cursor>>,
        metadataUpdateAdapter: JsonAdapter<List<SearchResult.Metadata>>,
        urgencyUpdateAdapter: JsonAdapter<List<UrgencyTagUpdate>>,
        nearbyRegionsUpdateAdapter: JsonAdapter<List<NearbyRegion>>
    ): AsyncMessage {
        // Lenient mode is set before the envelope is read, so nonstandard JSON syntax in the
        // message is still accepted.
        jsonReader.isLenient = true
        // If the envelope comes back null, the subscription check below falls through to Unknown
        // and meta is null. Errors from this read are not caught.
        val json = asyncMessageJsonAdapter.fromJson(jsonReader)

        // Logs the whole decoded envelope, body string included, for every message.
        Log.d("AsyncMessageAdapter", "Message: $json")

        // Example: subscription NEARBY_OFFERS_SEARCH with type OFFER_ADD_BATCH goes to
        // parseNearbyOffersBody and yields NearbyOfferAdded. The same type under
        // REGULAR_OFFERS_SEARCH yields OfferUpdate.
        val body = when (json?.meta?.subscription) {
            "REGULAR_OFFERS_SEARCH" -> parseRegularOffersBody(
                json,
                offerUpdateAdapter,
                cursorUpdateAdapter,
                metadataUpdateAdapter,
                urgencyUpdateAdapter
            )
            "NEARBY_REGIONS" -> parseNearbyRegionsBody(json, nearbyRegionsUpdateAdapter)
            "FLEXIBLE_DATES_SEARCH" -> parseFlexibleDatesBody(
                json,
                offerUpdateAdapter,
                metadataUpdateAdapter
            )
            "NEARBY_OFFERS_SEARCH" -> parseNearbyOffersBody(
                json,
                offerUpdateAdapter,
                metadataUpdateAdapter
            )
            else -> AsyncMessageBody.Unknown
        }

        // meta is kept even when the body is Unknown, so callers still see the subscription and
        // type.
        return AsyncMessage(
            meta = json?.meta,
            body = body
        )
    }

    /**
     * Five offer-batch types, recommended and injected batches included, all become the same
     * OfferUpdate variant and differ only in meta.type.
     */
    private fun parseRegularOffersBody(
        json: AsyncMessage.Json,
        offerUpdateAdapter: JsonAdapter<List<Offer>>,
        cursorUpdateAdapter: JsonAdapter<List<SearchResult.Cursor>>,
        metadataUpdateAdapter: JsonAdapter<List<SearchResult.Metadata>>,
        urgencyUpdateAdapter: JsonAdapter<List<UrgencyTagUpdate>>
    ) = try {
        when (json.meta?.type) {
            "OFFER_RECOMMENDED_UPDATE_BATCH",
            "OFFER_RECOMMENDED_ADD_BATCH",
            "OFFER_INJECT_BATCH",
            "OFFER_ADD_BATCH",
            "OFFER_UPDATE_BATCH" ->
                parseOfferUpdate(json.body, offerUpdateAdapter)
            "OFFER_META_UPDATE_BATCH" ->
                parseMetadataUpdate(json.body, metadataUpdateAdapter)
            "CURSOR_UPDATE_BATCH" ->
                parseCursorUpdate(json.body, cursorUpdateAdapter)
            "OFFER_TAGS_UPDATE_V2_BATCH" ->
                parseTagUpdate(json.body, urgencyUpdateAdapter)
            else -> AsyncMessageBody.Unknown
        }
    } catch (e: Exception) {
        // Any exception raised while decoding the body, such as malformed JSON inside the string,
        // is dropped here without logging.
        AsyncMessageBody.Unknown
    }

    @ToJson
    internal fun toJson(jsonWriter: JsonWriter, value: AsyncMessage) {
        // Serialising an AsyncMessage is not supported; any attempt to write one throws.
        throw UnsupportedOperationException()
    }
}
