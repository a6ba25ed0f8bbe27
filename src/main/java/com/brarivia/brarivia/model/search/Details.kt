/*
 * Parcelable holder for optional lists of additional and regular info text and a single seasonal
 * info string.
 */
package com.brarivia.brarivia.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Details(
    val additionalInfo: List<String>?,
    val regularInfo: List<String>?,
    val seasonalInfo: String?
) : Parcelable
