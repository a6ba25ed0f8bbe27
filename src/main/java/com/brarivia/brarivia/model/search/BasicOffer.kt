/*
 * Common contract for parcelable offer types, exposing a description and two source flags.
 */
package com.brarivia.brarivia.model.search

import android.os.Parcelable

interface BasicOffer : Parcelable {

    val offerDescription: String?

    val isAirBnb: Boolean

    val isBookingCom: Boolean
}
