/*
 * Wraps shared no-results text in a flat card with the app's corner radius.
 */
package app.map.composable

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppDimens as Dimens

@Composable
fun MapScreenNoOffersItemView(
    modifier: Modifier = Modifier
) {
    // Unlike the loading card, no width or height is set here, so size comes only from the
    // caller's modifier.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.cornerRadius),
        elevation = 0.dp
    ) {
        MapNoResultsSingletons.noResultsTextContent()
    }
}
