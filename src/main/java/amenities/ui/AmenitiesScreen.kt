/*
 * Renders a white sheet with rounded corners. Its top bar holds only a close button, and its body
 * shows the amenity list when the state carries one. The caller's cancel callback goes to the
 * close button. Its drag callback is handed to the list as the list's scroll-end callback.
 */
package amenities.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brarivia.brarivia.R
import app.theme.AppDimens
import app.theme.AppTheme

/**
 * The caller's modifier is applied to the inner column, not to the Scaffold, so sizing or padding
 * passed in affects only the content area below the top bar.
 */
@Composable
fun AmenitiesScreen(
    modifier: Modifier = Modifier,
    state: AmenitiesState,
    onCancel: () -> Unit,
    onDrag: (isUserDragging: Boolean) -> Unit
) {

    Scaffold(
        modifier = Modifier.background(color = Color.White, shape = RoundedCornerShape(16.dp)),
        topBar = {
            TopAppBar(
                backgroundColor = Color.White,
                modifier = Modifier.background(color = Color.White, shape = RoundedCornerShape(16.dp)),
                title = {},
                navigationIcon = {
                    IconButton(onClick = onCancel) {
                        // Tinted with the theme's primary color, with its content description
                        // taken from the close string resource so screen readers can announce it.
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = stringResource(id = R.string.close),
                            tint = AppTheme.colors.primary
                        )
                    }
                },
                elevation = 0.dp
            )
        },
        backgroundColor = Color.White,
    ) { padding ->
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            when (state) {
                is AmenitiesState.AmenitiesAvailable ->
                    AmenitiesList(
                        amenities = state.amenities,
                        modifier = Modifier.padding(top = AppDimens.spacingSmall),
                        onScrollEnd = onDrag
                    )
                // In the Unavailable case nothing is drawn below the top bar, so the user still
                // sees and can use the close button.
                AmenitiesState.Unavailable -> {}
            }
        }


    }
}
