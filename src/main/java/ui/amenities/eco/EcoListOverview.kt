/*
 * Shows at most six amenities in a non-scrolling column, each drawn by EcoItem in its own
 * vertically centred row; a null list composes nothing.
 */
package ui.amenities.eco

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brarivia.brarivia.model.search.Amenity
import app.theme.AppDimens

@Composable
fun EcoItemListOverview(
    amenities: List<Amenity>?,
    modifier: Modifier = Modifier
) {
    if (amenities != null) {
        Column(
            modifier = modifier.padding(vertical = AppDimens.defaultPadding)
        ) {
            // take(6) returns every item of a shorter list, so four amenities give four rows and
            // ten give six.
            amenities.take(6).forEach { it: Amenity ->
                Row(
                    modifier = Modifier.padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    EcoItem(item = it)
                }
            }
        }
    }
}
