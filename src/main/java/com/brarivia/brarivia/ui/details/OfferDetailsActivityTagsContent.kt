/*
 * Renders the offer tags overview with the theme's section spacing and hands it the activity's
 * offerDetailsViewModel, so the component works from that view model directly rather than
 * receiving values as parameters.
 */
package com.brarivia.brarivia.ui.details

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.offers.tags.OfferTagsOverviewComponent
import app.theme.AppDimens

internal class OfferDetailsActivityTagsContent(
    private val activity: OfferDetailsActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        OfferTagsOverviewComponent(
            modifier = Modifier.padding(top = AppDimens.sectionSpacing()),
            viewModel = activity.offerDetailsViewModel
        )
    }
}
