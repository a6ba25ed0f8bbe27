/*
 * Serializable data for one offer impression; the price and search fields may be null.
 */
package analytics.datasource

import kotlinx.serialization.Serializable

@Serializable
data class ImpressionEventDataDto(
    var offerId: String,
    var timeInView: Long,
    var isExactPrice: Boolean?,
    var pricePerNight: Float?,
    val searchSource: String?,
    val searchType: String?,
    val impressionType: String?
){
}
