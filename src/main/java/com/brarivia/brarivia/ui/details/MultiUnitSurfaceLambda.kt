package com.brarivia.brarivia.ui.details

import tracking.ActionType
import analytics.model.MarkerType
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import multiunit.multiUnitOfferComponent
import app.presentation.MultiUnitOfferPresentationItem
import app.theme.AppDimens
import app.theme.Card

/**
 * Composable body passed as a plain (Composer, Int) function; it captures the offers and the
 * activity so a click can open another offer with the same guests and dates.
 */
internal class MultiUnitSurfaceLambda(
    private val offers: List<MultiUnitOfferPresentationItem>,
    private val activity: OfferDetailsActivity,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Bit 1 set with bit 3 clear means the only parameter is unchanged, so a skipping composer
        // can reuse the previous output instead of rebuilding the card.
        if (changed and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Every traceEventStart is paired with a traceEventEnd in the same branch; dropping
            // one leaves the trace unbalanced.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1539066694,
                    changed,
                    -1,
                    "com.brarivia.brarivia.ui.details.OfferDetailsActivity.setupMultiUnitComponent.<anonymous> (OfferDetailsActivity.kt:998)",
                )
            }
            // The first argument is ignored: mask1 marks it as defaulted
            Card(
                false,
                content =
                    composableLambda(composer, 505365551, true) { innerComposer: Composer, innerChanged: Int ->
                        if (innerChanged and 0b1011 == 0b0010 && innerComposer.skipping) {
                            innerComposer.skipToGroupEnd()
                        } else {
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    505365551,
                                    innerChanged,
                                    -1,
                                    "com.brarivia.brarivia.ui.details.OfferDetailsActivity.setupMultiUnitComponent.<anonymous>.<anonymous> (OfferDetailsActivity.kt:999)",
                                )
                            }
                            // The changed bits tell the callee which arguments are stable; a mask1
                            // of zero means no parameter takes its default.
                            multiUnitOfferComponent(
                                modifier =
                                    Modifier.padding(
                                        start = 0.dp,
                                        top = AppDimens.sectionSpacing,
                                        end = 0.dp,
                                        bottom = 0.dp,
                                    ),
                                offers = offers,
                                onOfferClick = { offerId ->
                                    OfferDetailsActivity
                                        .IntentBuilder(activity)
                                        .adultsCount(activity.adultsCount)
                                        .childrenCount(activity.childrenCount)
                                        .childrenAges(activity.childrenAges)
                                        .dates(activity.checkIn, activity.checkOut)
                                        .offerId(offerId)
                                        .start()

                                    activity.trackMarkerAction(ActionType.Click, MarkerType.MultiUnit, offerId)
                                },
                                composer = innerComposer,
                                changed = 0b01000110,
                                mask1 = 0b0,
                            )
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        }
                    },
                composer = composer,
                changed = 0b00110000,
                mask1 = 0b1,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
