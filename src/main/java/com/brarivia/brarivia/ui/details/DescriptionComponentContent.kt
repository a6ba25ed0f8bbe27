/*
 * Composable content that renders the offer description section inside the app theme, spaced below
 * the previous section. It routes the component's three callbacks back to the activity: showing
 * the text, refreshing details and reloading.
 */
package com.brarivia.brarivia.ui.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.offerdescription.OfferDescriptionComponent
import app.theme.AppTheme
import app.theme.AppDimens as Dimens

internal class DescriptionComponentContent(
    private val state: OfferDescriptionState,
    private val activity: OfferDetailsActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppTheme {
            Box(Modifier.padding(top = Dimens.sectionSpacing)) {
            OfferDescriptionComponent(
                state,
                {
                    // Prefers the translated description over the original; if both are null, the
                    // click is ignored and nothing is shown.
                    val text = state.descriptionTranslated ?: state.description
                    if (text != null) {
                        activity.showDescription(text)
                    }
                },
                { activity.refreshOfferDetails() },
                { activity.reload() },
            )
            }
        }
    }
}
