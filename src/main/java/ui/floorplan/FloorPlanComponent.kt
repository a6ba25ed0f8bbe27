/*
 * Shows a floor plan button with a divider beneath it. It fades in only when the photos include at
 * least one tagged as a floor plan, and a click passes just those floor plan photos to navigate.
 */
package ui.floorplan

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import app.theme.AppColors
import app.theme.AppDimens
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.search.Offer
import app.extensions.withColor
import widget.NavigationButtonComponent

@Composable
fun FloorPlanComponent(
    modifier: Modifier = Modifier,
    photos: List<Offer.Photo>?,
    navigate: (photos: List<Offer.Photo>) -> Unit,
) {
    // Photos with null tags are dropped because null == true is false, and the tag must equal
    // FLOOR_PLAN exactly.
    val floorPlans = photos?.filter { it.tags?.any { it == "FLOOR_PLAN" } == true }
    // A null photo list and a list without tagged photos both keep the button and divider hidden.
    AnimatedVisibility(
        visible = floorPlans != null && floorPlans.isNotEmpty(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
        ) {
            NavigationButtonComponent(
                modifier = Modifier.padding(top = AppDimens.navigationButtonTopPadding),
                text = LocalContext.current.getString(R.string.floor_plan_action),
                onClick = { floorPlans?.let { navigate(it) } }
            )
            Divider(
                modifier = Modifier
                    .padding(top = AppDimens.dividerTopPadding)
                    .alpha(.3f)
                    .withColor(AppColors.dividerColor)
            )
        }
    }
}
