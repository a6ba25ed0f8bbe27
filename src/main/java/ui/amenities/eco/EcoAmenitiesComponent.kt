/*
 * Composables for an eco-amenities section. The section fades in only when the offer has a green
 * badge. It holds a leaf-icon header, an overview of the sustainability amenities and an optional
 * view-all button, followed by a faint divider. EcoAmenitiesComponent handles visibility and the
 * surrounding Column, while EcoAmenitiesItem builds the content from the offer.
 */
package ui.amenities.eco

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import modifiers.coloredShadow
import app.extensions.hasGreenBadge
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.borderColor

import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.search.Offer

import ui.amenities.eco.EcoAmenitiesComponentRetry

@Composable
fun EcoAmenitiesComponent(modifier: Modifier = Modifier, offer: Offer?, onViewAllClick: (() -> Unit)? = null) {
    // A null offer gives null, which is not equal to true, so the section is hidden. When the
    // badge state changes, the section fades in or out instead of appearing or vanishing at once.
    AnimatedVisibility(
        visible = offer?.hasGreenBadge() == true,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Column(modifier = modifier) {
            EcoAmenitiesItem(offer, onViewAllClick)
            // A 1dp line at 30% alpha with a shadow in the border color marks the end of the
            // section.
            Divider(
                modifier = Modifier
                    .padding(top = AppDimens.sectionPadding)
                    .height(1.dp)
                    .alpha(0.3f)
                    .coloredShadow(borderColor())
            )
        }
    }
}

/**
 * Its children go straight into the caller's Column, so the header, the list and the button stack
 * vertically there.
 */
@Composable
private fun EcoAmenitiesItem(offer: Offer?, onViewAllClick: (() -> Unit)?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.ic_leaf),
            contentDescription = "Eco",
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
        Text(
            text = stringResource(R.string.eco_amenities),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.contentPadding),
            style = AppTheme.typography.titleMedium
        )
    }

    // amenitiesV3 wins when it is non-null. Otherwise amenitiesV2 is used, and if both are null
    // the overview gets null.
    val amenities = offer?.amenitiesV3
        ?: offer?.amenitiesV2
    // Only the "AMENITY_SUSTAINABILITY" entry is passed on; a missing key also gives null.
    EcoItemListOverview(amenities?.get("AMENITY_SUSTAINABILITY"))

    // Without a callback the view-all button is not drawn at all.
    if (onViewAllClick != null) {
        EcoAmenitiesComponentRetry(
            modifier = Modifier.padding(top = AppDimens.itemSpacing),
            text = stringResource(R.string.view_all_eco_amenities),
            onClick = onViewAllClick
        )
    }
}
