package com.brarivia.brarivia.ui.details

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import discount.offerDiscount
import offers.discount.OfferDiscount
import app.theme.AppDimens

/**
 * Inner card content that renders the captured discount with section spacing at the top.
 */
internal class OfferDetailsActivityDiscountInnerContent(
    private val discount: OfferDiscount
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if (changed and 0xb == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // This key is the same one the outer Card passes to composableLambda, so the trace
                // event lines up with that group.
                traceEventStart(
                    -1179825488,
                    changed,
                    -1,
                    "com.brarivia.brarivia.ui.details.OfferDetailsActivity.updateDiscountComponent.<anonymous>.<anonymous> (OfferDetailsActivity.kt:1753)"
                )
            }
            // Draws the discount captured at construction; a new discount needs a new instance of
            // this class.
            offerDiscount(
                modifier = Modifier.padding(top = AppDimens.sectionSpacing()),
                offerDiscount = discount,
                composer = composer,
                changed = 70,
                defaults = 0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
