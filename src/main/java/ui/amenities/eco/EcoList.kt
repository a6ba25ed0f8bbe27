/*
 * Renders an offer's sustainability amenities as a vertically scrolling column and tells the
 * caller, through an optional callback, whether that column has any scroll range. The amenity map
 * comes from the offer's newer amenity field or else its older one, and only the list under the
 * sustainability key is shown. A badge row with a leaf icon appears above the list when the offer
 * carries a matching tag with a tooltip, and each amenity is drawn by EcoItem with a divider below
 * it.
 */
package ui.amenities.eco

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.search.Amenity
import com.brarivia.brarivia.model.search.Offer
import modifiers.coloredShadow
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.DividerColor

@Composable
fun EcoItemList(
    offer: Offer?,
    modifier: Modifier = Modifier,
    onVisibilityChanged: ((Boolean) -> Unit)? = null
) {
    // The same scroll state drives both the Column's verticalScroll and the visibility check
    // below, so the check reflects this column's measured content.
    val scrollState = rememberScrollState()
    // derivedStateOf makes readers recompose only when the comparison flips, not on every change
    // of maxValue; maxValue is 0 when the content fits the viewport, so the flag is true then and
    // false once content overflows.
    val hasNoItems = remember {
        derivedStateOf {
            scrollState.maxValue == 0
        }
    }.value

    // Reported on every composition
    if (hasNoItems) {
        onVisibilityChanged?.invoke(true)
    } else {
        onVisibilityChanged?.invoke(false)
    }

    // Falls back to amenitiesV2 only when amenitiesV3 is null; an empty V3 map is still used and
    // the fallback is skipped.
    val amenities = offer?.amenitiesV3 ?: offer?.amenitiesV2

    // If the map or the sustainability key is missing, nothing is composed at all.
    amenities?.get("AMENITY_SUSTAINABILITY")?.let { ecoAmenityList ->
        Column(
            modifier = modifier
                .padding(AppDimens.defaultPadding)
                .verticalScroll(scrollState)
        ) {
            Text(
                text = stringResource(R.string.eco_amenities),
                modifier = Modifier.padding(vertical = AppDimens.titlePadding),
                style = AppTheme.typography.body1
            )
            // Only the first tag with this id is checked, and a null tooltip on it hides the whole
            // badge row.
            offer?.tags?.firstOrNull { it.id == "GREEN_BADGE" }?.tooltip?.let {
                Row(
                    modifier = Modifier
                        .padding(vertical = AppDimens.defaultPadding)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Weights 4 and 1 split the row width 80 to 20 between the tooltip text and
                    // the icon box.
                    Text(
                        text = it,
                        modifier = Modifier
                            .weight(4f)
                            .wrapContentWidth()
                    )
                    Box(
                        modifier = modifier
                            .weight(1f)
                            .padding(AppDimens.smallPadding),
                        contentAlignment = Alignment.TopEnd
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_leaf),
                            contentDescription = "Eco",
                            modifier = Modifier.size(24.dp),
                            tint = Color.Green
                        )
                    }
                }
            }
            // Every amenity, including the last, gets a divider beneath it.
            ecoAmenityList.forEach { it: Amenity ->
                Row(
                    modifier = Modifier.padding(vertical = AppDimens.smallPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    EcoItem(item = it)
                }
                Divider(
                    modifier = modifier
                        .padding(vertical = AppDimens.defaultPadding)
                        .height(1.dp)
                        .alpha(0.2f)
                        .coloredShadow(DividerColor)
                )
            }
        }
    }
}
