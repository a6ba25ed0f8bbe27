/*
 * Shows a flat, rounded placeholder card while offers load; it spans the available width, has a
 * fixed 160 dp height and takes its inner content from a shared singleton.
 */
package app.map.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppDimens as Dimens

@Composable
fun MapScreenOffersLoadingItem(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so fillMaxWidth and the fixed height are chained after
    // any caller constraints.
    Card(
        modifier =
        modifier
            .fillMaxWidth()
            .height(160.dp),
        shape = RoundedCornerShape(Dimens.cornerRadius),
        elevation = 0.dp
    ) {
        MapLoadingItemSingletons.loadingItemContent()
    }
}
