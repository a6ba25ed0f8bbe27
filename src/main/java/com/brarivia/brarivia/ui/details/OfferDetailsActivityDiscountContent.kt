/*
 * Renders the discount section as a non-premium Card whose body is made by building a
 * DiscountInnerContent and invoking it at once inside the card.
 */
package com.brarivia.brarivia.ui.details

import androidx.compose.runtime.Composable
import offers.discount.OfferDiscount
import app.theme.Card

internal class OfferDetailsActivityDiscountContent(
    private val discount: OfferDiscount
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Card(
            isPremiumCard = false,
            content = { OfferDetailsActivityDiscountInnerContent(discount)() }
        )
    }
}
