/*
 * Shows up to eight essential amenities as a vertical column, one row per item, each drawn by
 * EssentialAmenityItem; a null list draws nothing.
 */
package amenities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.presentation.EssentialAmenityPresentationItem
import app.theme.AppDimens

@Composable
fun EssentialAmenitiesList(
    amenities: List<EssentialAmenityPresentationItem>?,
    modifier: Modifier = Modifier,
) {
    // A null list returns before the Column is emitted, so it adds no padding or space, while an
    // empty list still emits the padded but empty Column.
    if (amenities == null) return
    Column(
        modifier = modifier.padding(
            top = AppDimens.spacingMedium,
            bottom = AppDimens.spacingLarge,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the first eight items are shown, so a list of 12 draws 8 rows; each row adds 8dp
        // above and below its item.
        amenities.take(8).forEach { amenity ->
            Row(
                modifier = Modifier.padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                EssentialAmenityItem(presentationItem = amenity)
            }
        }
    }
}
