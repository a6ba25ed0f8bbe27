/*
 * Immutable, parcelable pair of optional check-in and check-out time lists, where each Time holds
 * an optional from and to string.
 */
package com.brarivia.brarivia.model.search

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CheckinCheckout(
    val checkinTimes: List<Time>?,
    val checkoutTimes: List<Time>?
) : Parcelable {
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Time(
        val from: String?,
        val to: String?
    ) : Parcelable
}
