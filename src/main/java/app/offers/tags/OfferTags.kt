/*
 * Shows one highlight tag on the offer details screen. OfferTagsOverviewComponent collects the
 * view model's tagsState flow through rememberFlowWithLifecycle, so it is tied to the lifecycle.
 * It starts from UnavailableOfferTag and fades and slides the tag in only while the state is
 * AvailableOfferTag. OfferTagsItem turns the tag code into localized text through getTagText, then
 * draws an icon, that text and a faint divider. When getTagText does not know the code it returns
 * null, so the row and divider are skipped and only an empty Column remains.
 */
package app.offers.tags

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text as AppText
import app.compose.lifecycle.rememberFlowWithLifecycle
import app.extensions.withColor
import app.offers.state.OfferTag
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.DividerColor
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.details.viewmodel.OfferDetailsViewModel

@Composable
internal fun OfferTagsOverviewComponent(
    modifier: Modifier = Modifier,
    viewModel: OfferDetailsViewModel
) {
    // UnavailableOfferTag is the initial value, so nothing is shown until the flow emits an
    // available tag.
    val currentTag: OfferTag by rememberFlowWithLifecycle(viewModel.tagsState)
        .collectAsState(initial = OfferTag.UnavailableOfferTag)

    AnimatedVisibility(
        visible = currentTag is OfferTag.AvailableOfferTag,
        enter = fadeIn() + slideInVertically(),
        exit = fadeOut()
    ) {
        // The caller's modifier goes to the inner Column, not to the animated container.
        OfferTagsItem(
            modifier = modifier,
            state = currentTag
        )
    }
}

@Composable
internal fun OfferTagsItem(
    modifier: Modifier = Modifier,
    state: OfferTag
) {
    Column(modifier = modifier) {
        // state is typed as the base OfferTag, so this check is needed before tag and icon can be
        // read. Any other state draws nothing inside the Column.
        if (state is OfferTag.AvailableOfferTag) {
            // A null result for an unrecognized code skips both the row and the divider.
            getTagText(LocalContext.current, state.tag)?.let {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(id = state.icon),
                        contentDescription = state.tag,
                        tint = AppTheme.colors.primary
                    )
                    // An empty Spacer padded on all sides takes twice the padding in width. For
                    // example, a spacing of 8.dp would leave a 16dp gap between the icon and the
                    // text.
                    Spacer(modifier = Modifier.padding(AppDimens.spacing))
                    AppText(text = it, style = AppTheme.typography.body)
                }
                Divider(
                    modifier = Modifier
                        .padding(top = AppDimens.dividerSpacing)
                        .height(1.dp)
                        .alpha(0.3f)
                        .withColor(DividerColor)
                )
            }
        }
    }
}

/**
 * Maps backend tag codes to localized banner text. Two codes share the top-rated text, and the
 * VIEW_ codes format the shared landmark template with a point-of-interest name string.
 */
@Suppress("CyclomaticComplexMethod")
private fun getTagText(context: Context, subType: String): String? {
    // Matching is exact and case-sensitive, so "top_rated" falls to else and returns null.
    return when (subType) {
        "RARE_FIND" -> context.getString(R.string.APARTMENT_URGENCY_BANNER_RARE)
        "TAG_URGENCY_GENERAL_TOP_PARTNER_RATED",
        "TOP_RATED" -> context.getString(R.string.APARTMENT_USP_BANNER_TOP_RATED)
        "PRICE_GOOD_VALUE" -> context.getString(R.string.APARTMENT_USP_BANNER_GOOD_DEAL)
        "RECENTLY_BOOKED" -> context.getString(R.string.APARTMENT_URGENCY_BANNER_RECENT_BOOKING)
        "ALMOST_BOOKED_OUT" -> context.getString(R.string.APARTMENT_URGENCY_BANNER_BOOKED)
        "NEW_PROPERTY" -> context.getString(R.string.APARTMENT_USP_BANNER_NEW_PROPERTY)
        "VIEW_BEACH" -> context.getString(
            R.string.APARTMENT_USP_BANNER_LANDMARK,
            context.getString(R.string.POI_VIEW_BEACH)
        )
        "VIEW_MOUNTAIN" -> context.getString(
            R.string.APARTMENT_USP_BANNER_LANDMARK,
            context.getString(R.string.POI_VIEW_MOUNTAIN)
        )
        "VIEW_OCEAN" -> context.getString(
            R.string.APARTMENT_USP_BANNER_LANDMARK,
            context.getString(R.string.POI_VIEW_OCEAN)
        )
        "VIEW_SEA" -> context.getString(
            R.string.APARTMENT_USP_BANNER_LANDMARK,
            context.getString(R.string.POI_VIEW_OCEAN)
        )
        "VIEW_RIVER" -> context.getString(
            R.string.APARTMENT_USP_BANNER_LANDMARK,
            context.getString(R.string.POI_VIEW_RIVER)
        )
        "VIEW_CITY" -> context.getString(
            R.string.APARTMENT_USP_BANNER_LANDMARK,
            context.getString(R.string.POI_VIEW_CITY)
        )
        "VIEW_GARDEN" -> context.getString(
            R.string.APARTMENT_USP_BANNER_LANDMARK,
            context.getString(R.string.POI_VIEW_GARDEN)
        )
        "VIEW_LAKE" -> context.getString(
            R.string.APARTMENT_USP_BANNER_LANDMARK,
            context.getString(R.string.POI_VIEW_LAKE)
        )
        "VIEW_LANDMARK" -> context.getString(
            R.string.APARTMENT_USP_BANNER_LANDMARK,
            context.getString(R.string.POI_VIEW_LANDMARK)
        )
        "NICE_VIEWS" -> context.getString(R.string.APARTMENT_USP_BANNER_NICE_VIEWS)
        else -> null
    }
}
