/*
 * Defines the closed set of body kinds an AsyncMessage can carry; each variant but Unknown wraps a
 * nullable list. Being sealed, a when over it can cover every kind without an else branch.
 */
package com.brarivia.brarivia.model.search

import com.brarivia.brarivia.data.model.NearbyRegion

/**
 * Represents the body of an [AsyncMessage].
 */
sealed class AsyncMessageBody {
  data class MetadataUpdate(val content: List<SearchResult.Metadata>?) : AsyncMessageBody()

  /**
   * Same content type as MetadataUpdate and NearbyOfferMetadataUpdate, so only the variant class
   * tells them apart.
   */
  data class FlexibleOfferMetadataUpdate(val content: List<SearchResult.Metadata>?) :
    AsyncMessageBody()

  data class FlexibleOfferUpdate(val content: List<Offer>?) : AsyncMessageBody()

  data class FlexibleOfferAdded(val content: List<Offer>?) : AsyncMessageBody()

  data class CursorUpdate(val content: List<SearchResult.Cursor>?) : AsyncMessageBody()

  data class OfferUpdate(val content: List<Offer>?) : AsyncMessageBody()

  data class TagUpdate(val content: List<UrgencyTagUpdate>?) : AsyncMessageBody()

  data class NearbyOfferUpdate(val content: List<Offer>?) : AsyncMessageBody()

  data class NearbyOfferAdded(val content: List<Offer>?) : AsyncMessageBody()

  data class NearbyOfferMetadataUpdate(val content: List<SearchResult.Metadata>?) : AsyncMessageBody()

  data class NearbyRegionUpdate(val content: List<NearbyRegion>?) : AsyncMessageBody()

  /**
   * A singleton holding no content, so it has nothing to read.
   */
  object Unknown : AsyncMessageBody()
}
