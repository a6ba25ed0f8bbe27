/*
 * Models a booking as immutable data classes that Moshi's generated adapters can decode from JSON
 * and that Android can pass around as Parcelables. The top-level booking holds the nested
 * cancellation-policy, fee and cost types, which in turn hold prices and conditions. Nothing here
 * computes or checks values, so callers interpret the date-like strings and optional parts.
 */
package com.brarivia.brarivia.data.local.model

import android.os.Parcelable
import com.brarivia.brarivia.data.model.booking.CostCategory
import com.brarivia.brarivia.model.search.FreeCancellation
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi's generated adapter fails to decode when a non-nullable property with no default, such as
 * id, stays, from or contactStatus, is missing or null. Nullable properties simply become null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class BookingEntity(
    val currentPhase: BookingPhase?,
    val stays: String,
    val id: String,
    val service: Service?,
    val currentPhaseStatus: CurrentPhaseStatusEntity?,
    val price: PriceEntity?,
    val guestsNumber: Int,
    val from: String,
    val to: String,
    val accommodationId: String,
    val contactStatus: ContactStatus,
    val freeCancellationUntil: String?,
    val cancellationPolicyV2: CancellationPolicyV2Entity?,
    val selfProcess: Boolean?,
    val userData: UserDataEntity?,
    val bookingReference: String?,
    val actions: BookingActionsEntity?,
    val hostContactEntity: HostContactEntity?,
    val properties: BookingPropertiesEntity?,
    val specialRequests: String?
) : Parcelable {

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CancellationPolicyEntity(
        val label: String?,
        val description: String?
    ) : Parcelable

    /**
     * cancellationFees may be null or empty, and each entry's from and amount are nullable too, so
     * readers must handle partial entries.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CancellationPolicyV2Entity(
        val freeCancellation: FreeCancellation?,
        val processingFee: ProcessingFeeEntity?,
        val additionalInformation: String?,
        val cancellationFees: List<CancellationFeeEntity>?
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class ProcessingFeeEntity(
        val amount: PriceEntity?
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CancellationFeeEntity(
        val from: String?,
        val amount: PriceEntity?
    ) : Parcelable

    /**
     * The from and to bounds stay as unparsed strings, like the booking's own dates.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class ConditionEntity(
        val label: String?,
        val description: String?,
        val from: String?,
        val to: String?
    ) : Parcelable

    /**
     * free is the only property here with a default. When the JSON omits it, the adapter uses
     * false, but an explicit null fails because the type is non-nullable.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CostEntity(
        val id: String?,
        val label: String?,
        val costTotal: PriceEntity?,
        val costPerUnit: PriceEntity?,
        val reference: String?,
        val costUnit: String?,
        val description: String?,
        val maxCount: Int?,
        val conditions: List<ConditionEntity>?,
        val free: Boolean = false,
        val category: CostCategory?
    ) : Parcelable
}
