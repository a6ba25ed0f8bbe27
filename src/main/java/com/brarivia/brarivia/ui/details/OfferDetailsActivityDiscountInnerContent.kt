/*
 * Draws the offer discount component with the theme's section spacing above it, as the body of the
 * discount card, handing the discount over exactly as it was given.
 */
package com.brarivia.brarivia.ui.details

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.offers.OfferDiscountComponent
import offers.discount.OfferDiscount
import app.theme.AppDimens

internal class OfferDetailsActivityDiscountInnerContent(
    private val discount: OfferDiscount
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        OfferDiscountComponent(
            modifier = Modifier.padding(top = AppDimens.sectionSpacing()),
            offerDiscount = discount
        )
    }
}
