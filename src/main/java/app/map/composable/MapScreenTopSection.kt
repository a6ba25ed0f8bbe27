/*
 * Draws the map screen's top bar as one full-width row: a round back button, a middle slot for
 * search state, and a round filter button wrapped in a badge that carries the active filter count.
 * All clicks go straight to the caller's lambdas, and the icons inside both round buttons come
 * from MapTopSectionSingletons.
 */
package app.map.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import widget.BadgedButtonWithIcon
import widget.BrariviaDotsLoader

@Composable
fun MapScreenTopSection(
    modifier: Modifier = Modifier,
    activeFilterCount: Int,
    isSearchBarVisible: Boolean = false,
    showSearchButton: Boolean = false,
    navigateUp: () -> Unit,
    navigateToFilter: () -> Unit,
    onSearch: () -> Unit
) {
    // SpaceBetween pushes the two round buttons to the row's ends and leaves the middle Box
    // between them; only the start edge gets padding.
    Row(
        modifier = modifier.fillMaxWidth().padding(start = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Button(
            onClick = { navigateUp() },
            modifier = Modifier.size(40.dp).graphicsLayer { },
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.textAccentColor),
            elevation = ButtonDefaults.buttonElevation(8.dp, 8.dp, 8.dp, 8.dp),
            contentPadding = PaddingValues(4.dp)
        ) {
            // The lambda is called with the Button's RowScope as its argument, so it has to accept
            // that scope.
            MapTopSectionSingletons.backButtonLambda(this)
        }
        // Shows a loading indicator, else the search button if requested, else nothing.
        Box {
            // This branch is checked first, so when both flags are true the loader wins and the
            // search button is not shown.
            if (isSearchBarVisible) {
                BrariviaDotsLoader()
            } else if (showSearchButton) {
                MapScreenSearchButton(onClick = onSearch)
            }
        }
        // showText is true only for a count above zero. For example, a count of 3 passes text "3"
        // with showText true, while 0 passes "0" with showText false.
        BadgedButtonWithIcon(
            icon = {
                Button(
                    onClick = { navigateToFilter() },
                    modifier = Modifier.size(40.dp).graphicsLayer { },
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.textAccentColor),
                    elevation = ButtonDefaults.buttonElevation(8.dp, 8.dp, 8.dp, 8.dp),
                    contentPadding = PaddingValues(4.dp)
                ) {
                    MapTopSectionSingletons.filterButtonLambda(this)
                }
            },
            text = "$activeFilterCount",
            showText = activeFilterCount > 0
        )
    }
}
