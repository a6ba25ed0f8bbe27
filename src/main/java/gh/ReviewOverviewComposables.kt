/*
 * Renders a review summary block made of a header, rating details, one featured review card and a
 * view-all button, followed by a faded divider. ReviewOverviewComponent fades the whole block in
 * or out depending on whether any Text or Aggregated review items exist, and hands the content to
 * ReviewOverviewItem. ReviewOverviewItem prefers the state's offerReview and otherwise falls back
 * to the first Aggregated item. The view-all button and the card's show-more action are active
 * only when more than one card-capable item exists. Navigation and translation are passed upward
 * as callbacks.
 */
package gh

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.extensions.withColor
import app.review.ReviewListItem
import app.review.ReviewsViewState
import app.theme.AppColors
import app.theme.AppDimens
import com.brarivia.brarivia.R
import reviews.ReviewAggregatedItemCard
import reviews.ReviewHeaderComponent
import reviews.ReviewItemCardComponent
import reviews.ReviewRatingDetailsComponent
import reviews.ReviewVerifiedGuestComponent
import widget.NavigationButtonComponent

@Composable
fun ReviewOverviewComponent(
    modifier: Modifier = Modifier,
    reviewsViewState: ReviewsViewState,
    navigateToDetails: () -> Unit,
    navigateToProvider: (String) -> Unit,
    onTranslate: (ReviewListItem.Text) -> Unit,
) {
    // Only Text and Aggregated items count, so a state that holds nothing but Header items keeps
    // the whole block hidden.
    val hasItems =
        reviewsViewState.reviewItems
            .count { it is ReviewListItem.Text || it is ReviewListItem.Aggregated } > 0

    AnimatedVisibility(
        visible = hasItems,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The caller's modifier is applied to this Column inside the animation, not to
        // AnimatedVisibility.
        Column(modifier = modifier) {
            ReviewOverviewItem(
                reviewsViewState = reviewsViewState,
                navigateToDetails = navigateToDetails,
                onTranslate = onTranslate,
                navigateToProvider = navigateToProvider,
            )
            Divider(
                modifier =
                    Modifier
                        .padding(top = AppDimens.dividerTopPadding())
                        .height(1.dp)
                        .alpha(0.3f)
                        .withColor(AppColors.divider()),
            )
        }
    }
}

@Composable
private fun ReviewOverviewItem(
    reviewsViewState: ReviewsViewState,
    navigateToDetails: () -> Unit,
    onTranslate: (ReviewListItem.Text) -> Unit,
    navigateToProvider: (String) -> Unit,
) {
    ReviewHeaderComponent(reviewsViewState = reviewsViewState)
    Spacer(modifier = Modifier.height(AppDimens.spacingMedium()))
    // The rating details component is emitted once for each Header item with non-empty
    // ratingDetails, and each emission receives every Header item, so two such headers render it
    // twice.
    reviewsViewState.reviewItems
        .filterIsInstance<ReviewListItem.Header>()
        .forEach { reviewListItem ->
            if (!reviewListItem.ratingDetails.isNullOrEmpty()) {
                ReviewRatingDetailsComponent(
                    headers = reviewsViewState.reviewItems.filterIsInstance<ReviewListItem.Header>(),
                    modifier =
                        Modifier.padding(
                            horizontal = AppDimens.paddingMedium(),
                            vertical = AppDimens.paddingLarge(),
                        ),
                )
                Spacer(modifier = Modifier.height(AppDimens.spacingMedium()))
            }
        }

    // Number of reviews that can be shown as a card
    val count =
        reviewsViewState.reviewItems.count {
            it is ReviewListItem.Aggregated || it is ReviewListItem.Text
        }

    // The let block ends with a Unit-returning call, so the elvis fallback runs only when
    // offerReview is null. With a count of 1, showMore receives an empty lambda while onClick
    // still navigates to details.
    reviewsViewState.offerReview?.let { offerReview ->
        ReviewItemCardComponent(
            review = offerReview,
            showMore = if (count > 1) navigateToDetails else ({}),
            onClick = navigateToDetails,
            onTranslate = onTranslate,
        )
        Spacer(modifier = Modifier.height(AppDimens.spacingMedium()))
        ReviewVerifiedGuestComponent()
    } ?: reviewsViewState.reviewItems.filterIsInstance<ReviewListItem.Aggregated>().firstOrNull()?.let {
        ReviewAggregatedItemCard(
            reviewListItem = it,
            navigateToProvider = navigateToProvider,
        )
        Spacer(modifier = Modifier.height(AppDimens.spacingMedium()))
        ReviewVerifiedGuestComponent()
    }

    // With a count of 1 the single card already covers everything, so no button is shown. With a
    // count of 3 the button label uses statistics.reviewCount rather than count.
    if (count > 1) {
        Spacer(modifier = Modifier.height(AppDimens.spacingMedium()))
        NavigationButtonComponent(
            modifier = Modifier.padding(top = AppDimens.spacingMedium()),
            text =
                stringResource(
                    R.string.apartment_details_view_all_home_reviews,
                    reviewsViewState.statistics.reviewCount,
                ),
            onClick = navigateToDetails,
        )
    }
}
