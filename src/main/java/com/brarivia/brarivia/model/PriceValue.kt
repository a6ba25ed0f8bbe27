/*
 * Parcelable pair of a nullable amount and currency.
 */
package com.brarivia.brarivia.model

import android.os.Parcelable
import app.analytics.TextFormatter
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceValue(
    val amount: Float?,
    val currency: String?
) : Parcelable {
    /**
     * Formats the amount alone; the stored currency is not passed on.
     */
    fun displayValue(): String = TextFormatter.formatDefaultCurrency(amount)
}
