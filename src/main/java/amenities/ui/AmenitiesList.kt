/*
 * Renders a vertically scrollable amenity section: a title, then each presentation item, where
 * rows are drawn directly and headers get a spacer above them. On every composition it also
 * reports, through the optional onScrollEnd callback, whether the scroll position is at the top.
 */
package amenities.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brarivia.brarivia.R
import app.presentation.AmenityPresentationItem
import app.theme.AppDimens
import app.theme.AppTheme

@Composable
fun AmenitiesList(
    amenities: List<AmenityPresentationItem>?,
    modifier: Modifier = Modifier,
    onScrollEnd: ((Boolean) -> Unit)? = null
) {
    val scrollState = rememberScrollState()
    // True while the list is scrolled to its very top
    val isScrolled = remember { derivedStateOf { scrollState.value == 0 } }
    // This runs during composition, not in an effect. Reading isScrolled here makes the function
    // recompose when the flag flips, and derivedStateOf limits that to flips only: scrolling from
    // 0 to 40 px causes one update, not one per pixel.
    onScrollEnd?.invoke(isScrolled.value)
    // A null list draws nothing at all, not even the title; an empty list draws the title alone.
    amenities?.let {
        Column(
            modifier = modifier.verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.apartment_details_what_this_place_offers),
                style = AppTheme.typography.sectionTitle
            )
            Column(
                modifier = Modifier.padding(top = AppDimens.spacing()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                amenities.forEach {
                    // Items of any other subtype are skipped without output.
                    when (it) {
                        is AmenityPresentationItem.AmenityPresentationItemRow -> AmenityRowItem(presentationItem = it)
                        is AmenityPresentationItem.AmenityPresentationItemHeader -> {
                            Spacer(
                                modifier = Modifier.height(AppDimens.spacing())
                            )

                            AmenityHeaderItem(presentationItem = it)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
