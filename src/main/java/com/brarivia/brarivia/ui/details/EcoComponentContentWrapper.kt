/*
 * Composable content that draws the eco amenities section for the activity's detailed offer,
 * padded from the section above, and asks the activity to show the amenities when tapped.
 */
package com.brarivia.brarivia.ui.details

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.amenities.eco.EcoAmenitiesComponent
import app.theme.AppDimens as Dimens

internal class EcoComponentContentWrapper(private val activity: OfferDetailsActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EcoAmenitiesComponent(
            Modifier.padding(top = Dimens.sectionSpacing),
            activity.detailedOffer,
            { activity.showEcoAmenities() },
        )
    }
}
