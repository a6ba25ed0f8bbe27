/*
 * Renders a list of multi-unit offers as cards inside a lazy list, one card per offer, and gives
 * the selected offer a highlight border. The class is itself a function over LazyListScope, so a
 * lazy column can take an instance as its content block. invoke adds one item per offer by index,
 * and each item draws a card around a BaseMultiUnitHeadingRow that gets that offer's fields and
 * the shared click callback.
 */
package app.details.offers

import app.presentation.MultiUnitOfferPresentationItem
import app.theme.AppDimens
import app.theme.AppTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.material.Card
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyListScope

internal class OfferRowContent(
    private val offers: List<MultiUnitOfferPresentationItem>,
    private val onClick: (String) -> Unit,
    changed: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Items are keyed by position (null key) and all share one content type, so item state
        // follows the index rather than the offer.
        scope.items(offers.size, null, { null }) { index ->
            val offer = offers[index]

            // Availability is checked first. An unavailable offer gets a zero-width transparent
            // border even if it is marked selected, so only an offer that is both available and
            // selected gets the 2 dp highlight.
            val borderStroke =
                when {
                    !offer.isPropertyAvailable -> BorderStroke(Dp(0f), Color.Transparent)
                    offer.isPropertySelected ->
                        BorderStroke(
                            Dp(2f),
                            AppTheme.colors.highlight,
                        )
                    else -> BorderStroke(Dp(0f), Color.Transparent)
                }

            Card(
                modifier =
                    Modifier.padding(horizontal = AppDimens.horizontalPadding).padding(top = AppDimens.verticalSpacing)
                        // each card takes 90% of the row's width
                        .fillMaxWidth(0.9f),
                shape = RoundedCornerShape(AppDimens.cornerRadius),
                border = borderStroke,
                elevation = Dp(0f),
            ) {
                // Every row receives the same onClick instance.
                BaseMultiUnitHeadingRow(
                    offer.propertyId,
                    offer.propertyTitle,
                    offer.propertyAmenities,
                    offer.propertyPricePerNight,
                    offer.propertyTotalPrice,
                    offer.propertyThumbnail,
                    offer.isPropertySelected,
                    offer.isPropertyAvailable,
                    onClick,
                )
            }
        }
    }
}
