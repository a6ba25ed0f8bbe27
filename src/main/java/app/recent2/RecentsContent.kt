/*
 * Shows recent entries as a horizontally scrolling strip of tappable cards under a header, and
 * hides the whole section when there are none. RecentsComponent collects the view model's state
 * and routes each entry by its subtype to one of three RecentCard overloads. The overloads share
 * card shape, padding and click handling, and differ only in the body they draw. A tap hands the
 * entry, unchanged, to onRecentSelected.
 */
package app.recent2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.lifecycle.rememberFlowWithLifecycle
import app.recent3.RecentEntry
import app.recent3.RecentViewState
import app.theme.AppDimens
import androidx.compose.foundation.shape.RoundedCornerShape
import com.brarivia.brarivia.ui.recent.viewmodel.RecentViewModel
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight

@Composable
fun RecentsComponent(
    viewModel: RecentViewModel,
    onRecentSelected: (RecentEntry) -> Unit,
) {
    // Until the flow emits, a default RecentViewState is used, and each later emission recomposes
    // this function.
    val state = rememberFlowWithLifecycle(viewModel.state).collectAsState(initial = RecentViewState())

    // Spacer, header and cards fade in together once getRecents() is non-empty and fade out when
    // it empties, so no bare header is left on screen.
    AnimatedVisibility(
        visible = state.value.getRecents().isNotEmpty(),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Column(Modifier) {
            Spacer(Modifier.height(AppDimens.sectionSpacing()))
            RecentsHeader()
            // The content padding uses the same horizontal inset as the header, so the first
            // card's edge lines up with the title text.
            LazyRow(
                contentPadding = PaddingValues(horizontal = AppDimens.horizontalPadding()),
            ) {
                // With more than one entry, cards are narrower so the next one peeks in.
                val nextItemFraction = if (state.value.getRecents().size > 1) .94f else 1f
                // The fraction is a share of the width the row gives its items: at 400dp, two or
                // more entries give 376dp cards, and a single entry fills all 400dp.
                items(state.value.getRecents()) { recent ->
                    val cardModifier =
                        Modifier.fillParentMaxWidth(nextItemFraction)
                            .wrapContentHeight()
                    // The smart cast in each branch picks the matching RecentCard overload at
                    // compile time, so a new entry type needs both a branch here and its own
                    // overload.
                    when (recent) {
                        is RecentEntry.RecentSearch -> RecentCard(recent, cardModifier, onRecentSelected)
                        is RecentEntry.RecentOffer -> RecentCard(recent, cardModifier, onRecentSelected)
                        is RecentEntry.AbandonedOffer -> RecentCard(recent, cardModifier, onRecentSelected)
                    }
                }
            }
        }
    }
}

/**
 * The caller's width modifier comes first, so the vertical padding sits inside that width, and a
 * tap hands this same entry to onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun RecentCard(
    item: RecentEntry.RecentSearch,
    cardModifier: Modifier = Modifier,
    onClick: (RecentEntry) -> Unit,
) {
    Card(
        onClick = { onClick(item) },
        modifier =
            cardModifier.padding(vertical = AppDimens.verticalPadding())
                .wrapContentHeight(),
        shape = RoundedCornerShape(AppDimens.cornerRadius()),
        elevation = 0.dp,
    ) {
        RecentlySearchedCard.Card(recentlySearched = item)
    }
}

/**
 * Same card frame as the search overload, drawing a RecentOffer entry instead.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun RecentCard(
    item: RecentEntry.RecentOffer,
    cardModifier: Modifier = Modifier,
    onClick: (RecentEntry) -> Unit,
) {
    Card(
        onClick = { onClick(item) },
        modifier =
            cardModifier.padding(vertical = AppDimens.verticalPadding())
                .wrapContentHeight(),
        shape = RoundedCornerShape(AppDimens.cornerRadius()),
        elevation = 0.dp,
    ) {
        RecentlyViewedCard.Card(recentlyViewed = item)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun RecentCard(
    item: RecentEntry.AbandonedOffer,
    cardModifier: Modifier = Modifier,
    onClick: (RecentEntry) -> Unit,
) {
    Card(
        onClick = { onClick(item) },
        modifier =
            cardModifier.padding(vertical = AppDimens.verticalPadding())
                .wrapContentHeight(),
        shape = RoundedCornerShape(AppDimens.cornerRadius()),
        elevation = 0.dp,
    ) {
        RecentlyAbandonedCard(recentlyAbandoned = item)
    }
}
