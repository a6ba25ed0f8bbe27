package com.brarivia.brarivia.ui.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import offers.discount.OfferDiscount
import app.theme.Card

/**
 * Wraps the discount display in a non-premium Card. The discount is fixed when this object is
 * built.
 */
internal class OfferDetailsActivityDiscountContent(
    private val discount: OfferDiscount
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if (changed and 0xb == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1587067259,
                    changed,
                    -1,
                    "com.brarivia.brarivia.ui.details.OfferDetailsActivity.updateDiscountComponent.<anonymous> (OfferDetailsActivity.kt:1752)"
                )
            }
            // The key given to composableLambda matches the trace key used inside
            // OfferDetailsActivityDiscountInnerContent. Changing one without the other makes the
            // traces disagree with the group they describe.
            Card(
                isPremiumCard = false,
                content = composableLambda(
                    composer,
                    -1179825488,
                    true,
                    OfferDetailsActivityDiscountInnerContent(discount)
                ),
                composer = composer,
                changed = 48,
                defaults = 1
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
