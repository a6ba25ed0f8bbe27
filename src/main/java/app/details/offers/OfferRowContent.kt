package app.details.offers

import app.presentation.MultiUnitOfferPresentationItem
import app.theme.AppDimens
import app.theme.AppTheme
import c0.h_2
import c1.d2_2
import app.layout.i_2
import m2.g_2
import t.k_2
import x.k0_2
import y.b0_2

/**
 * Renders one bordered card per offer; the class is invoked with the list scope as its only
 * argument.
 */
internal class OfferRowContent(
    private val offers: List<MultiUnitOfferPresentationItem>,
    private val onClick: (String) -> Unit,
    changed: Int,
) : (b0_2) -> Unit {
    override fun invoke(scope: b0_2) {
        scope.d(offers.size, null, { null }) { index ->
            val offer = offers[index]

            // Unavailable offers never get a visible border even if marked selected, because the
            // availability check runs first.
            val borderStroke =
                when {
                    // A zero-width border keeps the card's shape consistent with the highlighted
                    // variant.
                    !offer.isPropertyAvailable -> k_2.a(g_2(0f), d2_2.b.e())
                    offer.isPropertySelected ->
                        k_2.a(
                            g_2(2f),
                            AppTheme.colors.highlight,
                        )
                    else -> k_2.a(g_2(0f), d2_2.b.e())
                }

            i_2.a(
                modifier =
                    k0_2.m(k0_2.k(x0.g_2.A, AppDimens.horizontalPadding), top = AppDimens.verticalSpacing)
                        // each card takes 90% of the row's width
                        .b(0.9f),
                shape = h_2.c(AppDimens.cornerRadius),
                border = borderStroke,
                elevation = g_2(0f),
            ) {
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
