/*
 * Renders the offer header for the activity's detailedOffer, using the theme's header spacing
 * rather than the section spacing the other sections use. The offer is read from the activity on
 * each composition.
 */
package com.brarivia.brarivia.ui.details

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import offer.header.composables.OfferHeaderComponent
import app.theme.AppDimens

internal class OfferDetailsActivityHeaderContent(
    private val activity: OfferDetailsActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        OfferHeaderComponent(
            offer = activity.detailedOffer,
            modifier = Modifier.padding(top = AppDimens.headerSpacing())
        )
    }
}
