package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonClass
import dev.zacsweers.moshix.adapters.JsonString

/**
 * Message with optional metadata and a parsed body.
 *
 * Example:
 * data: {
 *   "meta": {
 *     "id": "5B141EF0-B7A9-408D-9642-BCB8775516D3",
 *     "type": "message",
 *     "subscription": "...",
 *     "topicId": "...",
 *     "subscriberId": "bA8..."
 *   },
 *   "body": "{ \"greeting\": \"hello\" }"
 * }
 */
data class AsyncMessage(val meta: Meta?, val body: AsyncMessageBody) {
  @JsonClass(generateAdapter = true)
  data class Json(val meta: Meta?, @JsonString val body: String?)

  /**
   * Every field is nullable, so a message whose meta lacks any key still parses instead of
   * failing.
   */
  @JsonClass(generateAdapter = true)
  data class Meta(
    val id: String?,
    val type: String?,
    val subscription: String?,
    val topicId: String?,
    val subscriberId: String?
  )
}
