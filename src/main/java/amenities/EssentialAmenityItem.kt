/*
 * Shows one amenity as an icon followed by a single-line label. The icon comes from the item's
 * icon group through facilityIconRes, which turns it into a drawable id for painterResource. The
 * icon and text are emitted as siblings with no wrapping layout, so the caller's container decides
 * how they are arranged.
 */
package amenities

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.presentation.EssentialAmenityPresentationItem
import app.theme.AppDimens
import app.theme.AppTheme
import com.brarivia.brarivia.ui.ViewBindingAdapters

@Composable
fun EssentialAmenityItem(
    presentationItem: EssentialAmenityPresentationItem
) {
    Icon(
        painter = painterResource(
            facilityIconRes(
                context = LocalContext.current,
                facility = presentationItem.iconGroup
            )
        ),
        contentDescription = presentationItem.name,
        modifier = Modifier.size(24.dp),
        tint = AppTheme.colors.iconTint
    )
    Text(
        text = presentationItem.name ?: "",
        modifier = Modifier.padding(
            vertical = AppDimens.verticalPadding(),
            horizontal = AppDimens.horizontalPadding()
        ),
        maxLines = 1
    )
}

/**
 * Passes a possibly null facility straight to featureIconId and returns its Int, which the
 * composable uses as a resource id.
 */
fun facilityIconRes(context: Context, facility: String?): Int {
    return ViewBindingAdapters.featureIconId(context, facility)
}
