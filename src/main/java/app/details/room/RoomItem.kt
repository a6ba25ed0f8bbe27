/*
 * Draws one room as a bordered card with a row of the room's icons, a localized title and an
 * optional amenity line. The card's size is based on the screen width.
 */
package app.details.room

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.analytics.TextFormatter
import app.presentation.RoomPresentationItem
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppTheme

@Composable
fun RoomItem(
    modifier: Modifier = Modifier,
    presentationItem: RoomPresentationItem
) {
    val width = LocalConfiguration.current.screenWidthDp.dp
    // The card's size comes from the screen width, not from the incoming modifier, which is
    // applied only to the inner Column. For example, a screen 360dp wide gives a card 180dp wide
    // and 360dp tall.
    Surface(
        modifier = Modifier
            .padding(end = AppDimens.endSpacing)
            .size(width / 2, width),
        shape = RoundedCornerShape(AppDimens.cornerRadius),
        border = BorderStroke(1.dp, AppTheme.colors.border),
        elevation = 0.dp
    ) {
        val context = LocalContext.current
        Column(
            modifier = modifier.padding(vertical = AppDimens.spacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only four room types get a title. A bedroom's title adds roomIndex plus one, so
            // index 0 reads as bedroom 1. Any other type yields null, and then no title Text is
            // drawn.
            val title = with(presentationItem) {
                when (roomType) {
                    "BEDROOM" -> "${localizeRoomType(context, roomType.lowercase())} ${roomIndex?.inc()}"
                    "BATH_ROOM" -> localizeRoomType(context, roomType.lowercase())
                    "KITCHEN" -> localizeRoomType(context, roomType.lowercase())
                    "LIVING_ROOM" -> localizeRoomType(context, roomType.lowercase())
                    else -> null
                }
            }
            Row(
                modifier = Modifier.padding(horizontal = AppDimens.spacing),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                presentationItem.icons.forEach {
                    // Each icon uses the title as its content description, so for room types
                    // without a title the description is null.
                    Icon(painter = painterResource(it), contentDescription = title, modifier = Modifier.size(42.dp), tint = AppTheme.colors.border)
                }
            }
            if (title != null) {
                Text(modifier = Modifier.padding(horizontal = AppDimens.spacing), text = title, maxLines = 1, style = AppTheme.typography.body)
            }
            presentationItem.amenity?.let {
                // The amenity text uses the primary text color in dark theme and the secondary
                // color otherwise.
                Text(
                    modifier = Modifier.padding(horizontal = AppDimens.spacing, vertical = AppDimens.verticalSpacing),
                    text = it, color = if (isSystemInDarkTheme()) AppColors.textPrimary() else AppColors.textSecondary(),
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * For example, the id "kitchen" looks up apartment_details_kitchen. If TextFormatter returns null,
 * the raw "kitchen" is shown instead.
 */
fun localizeRoomType(context: Context, id: String): String =
    TextFormatter.getStringByName(context, "apartment_details_$id") ?: id
