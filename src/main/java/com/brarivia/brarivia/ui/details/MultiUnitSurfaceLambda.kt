/*
 * Shows the given offers in a card with spacing above them only. A click on one starts the details
 * screen for that offer with the current screen's adults, children, children's ages and dates, and
 * then sends a click event with that offer's id. The activity is read when the click happens, so
 * the values it holds then are the ones passed on.
 */
package com.brarivia.brarivia.ui.details

import tracking.ActionType
import analytics.model.MarkerType
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.details.offers.MultiUnitOfferComponent
import app.presentation.MultiUnitOfferPresentationItem
import app.theme.AppDimens
import app.theme.Card

/**
 * Composable body for the multi-unit section; it captures the offers and the
 * activity so a click can open another offer with the same guests and dates.
 */
internal class MultiUnitSurfaceLambda(
    private val offers: List<MultiUnitOfferPresentationItem>,
    private val activity: OfferDetailsActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Card(false) {
            // Only the top padding is set, so the list lines up with the card's sides and bottom.
            MultiUnitOfferComponent(
                modifier =
                    Modifier.padding(
                        start = 0.dp,
                        top = AppDimens.sectionSpacing,
                        end = 0.dp,
                        bottom = 0.dp,
                    ),
                multiUnitOfferPresentationItems = offers,
                navigateToOffer = { offerId ->
                    OfferDetailsActivity
                        .IntentBuilder(activity)
                        .adultsCount(activity.adultsCount)
                        .childrenCount(activity.childrenCount)
                        .childrenAges(activity.childrenAges)
                        .dates(activity.checkIn, activity.checkOut)
                        .offerId(offerId)
                        .start()

                    activity.trackEvent(ActionType.Click, MarkerType.MultiUnit, offerId)
                },
            )
        }
    }
}
