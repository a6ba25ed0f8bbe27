/*
 * Wraps the floor plan section in a non-premium Card and hands the possibly null photo list and
 * the activity to the inner content, which is created and invoked inside the card.
 */
package com.brarivia.brarivia.ui.details

import androidx.compose.runtime.Composable
import com.brarivia.brarivia.model.search.Offer
import app.theme.Card

internal class OfferDetailsActivityFloorPlanContent(
    private val photos: List<Offer.Photo>?,
    private val activity: OfferDetailsActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Card(
            isPremiumCard = false,
            content = { OfferDetailsActivityFloorPlanInnerContent(photos, activity)() }
        )
    }
}
