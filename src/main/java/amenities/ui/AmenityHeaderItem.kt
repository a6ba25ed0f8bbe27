/*
 * Draws one category header of the amenity list: an icon looked up from the category name,
 * followed by a bold, localized label. The same category name feeds both lookups. The icon comes
 * through featureIconId, and the label comes from a string resource whose name is built from the
 * category. When no such string exists, a generic label is shown instead.
 */
package amenities.ui

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.presentation.AmenityPresentationItem
import app.theme.AppDimens
import app.theme.AppTheme
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.ViewBindingAdapters
import java.util.Locale
import app.analytics.TextFormatter

@Composable
fun AmenityHeaderItem(presentationItem: AmenityPresentationItem.AmenityPresentationItemHeader) {
    val context = LocalContext.current
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The category name serves as both the icon key and the content description, so it must
        // match a name featureIconId knows.
        Icon(
            painter = painterResource(
                id = getFacilityIconRes(
                    LocalContext.current,
                    presentationItem.categoryName
                )
            ),
            contentDescription = presentationItem.categoryName,
            tint = AppTheme.colors.primary
        )
        Spacer(modifier = Modifier.width(AppDimens.iconTextSpacing))
        // Localized category label, falling back to a generic one when no string exists for the key
        val categoryName = TextFormatter.getStringByName(
            context,
            "apartment_details_${presentationItem.categoryName.lowercase(Locale.ROOT)}"
        )
            ?: stringResource(R.string.CHARACTERISTICS_OTHERS)
        // Up to two lines are allowed, so long translated labels wrap onto a second line before
        // being cut.
        Text(
            categoryName,
            modifier = Modifier.padding(vertical = AppDimens.headerTextPadding),
            fontWeight = FontWeight.Bold,
            maxLines = 2,
            style = AppTheme.typography.subtitle
        )
    }
}

@DrawableRes
fun getFacilityIconRes(context: Context, facility: String): Int {
    return ViewBindingAdapters.featureIconId(context, facility)
}
