/*
 * Builds a white sheet with round corners, a close button in an empty top bar, and an EcoItemList
 * for the given offer in its body. The offer may be null. onCancel runs when the close icon is
 * tapped, and onDrag is handed unchanged to the list as its onVisibilityChanged callback.
 */
package ui.amenities.eco

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brarivia.brarivia.model.search.Offer
import app.theme.AppDimens as Dimens

@Composable
fun EcoAmenitiesScreen(
    offer: Offer?,
    onCancel: () -> Unit,
    onDrag: (Boolean) -> Unit,
) {

    // The same white rounded background is set on both the Scaffold and its TopAppBar, and the
    // bar's elevation is zero, so the bar has no shadow against the body.
    Scaffold(
        modifier = Modifier.background(Color.White, RoundedCornerShape(16.dp)),
        topBar = {
            TopAppBar(
                modifier = Modifier.background(Color.White, RoundedCornerShape(16.dp)), // add background modifier
                title = { Text(text = "") },
                navigationIcon = {
                    IconButton(onClick = onCancel) {
                        // contentDescription is null, so accessibility services get no label for
                        // this close button.
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                        )
                    }
                },
                backgroundColor = Color.White,
                elevation = 0.dp,
            )
        }, backgroundColor = Color.White
    )
    { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
        ) {
            // Padding with the Scaffold's paddingValues keeps the list below the top bar; without
            // it the first items would sit under the bar.
            EcoItemList(
                offer = offer,
                modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                onVisibilityChanged = onDrag,
            )
        }
    }
}
