/*
 * Shows the result of submitting a review inside a white, rounded Scaffold. ReviewResultScreen
 * collects the view model's state flow into a ReviewResultViewState and passes it down to
 * ReviewResultContent. ReviewResultContent picks a loading, error or success body and pins a
 * button under it. The state flows one way, from the view model down, and these composables only
 * read it. The same onClick callback is wired to both the toolbar close icon and the bottom
 * button, so the caller decides what both of them do.
 */
package com.brarivia.brarivia.ui.booking.review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.brarivia.brarivia.R
import app.extensions.border
import app.compose.lifecycle.rememberFlowWithLifecycle
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.DividerColor as dividerColor
import app.theme.errorIconColor
import com.brarivia.designsystem.composable.BrariviaLoadingScreen
import widget.PropertyImage
import widget.RatingBar

/**
 * Because model has a default, callers normally pass only onClick; any model they pass replaces
 * the one Hilt would provide.
 */
@Composable
fun ReviewResultScreen(
    model: BookingReviewResultViewModel = hiltViewModel(),
    onClick: () -> Unit,
) {
    // Until the flow emits, the screen renders from a default-constructed ReviewResultViewState.
    // Through the by delegate, each later emission recomposes whatever reads state.
    val state by rememberFlowWithLifecycle(model.state)
        .collectAsState(initial = ReviewResultViewState())
    // The rounded shape here affects only the painted white background; it does not clip the
    // Scaffold's content.
    Scaffold(
        modifier = Modifier.background(Color.White, RoundedCornerShape(16.dp)),
        topBar = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title is empty and elevation is 0, so the bar shows only the close icon, and
                // the Divider below is the only visual break between the bar and the body.
                TopAppBar(
                    title = {},
                    modifier = Modifier.background(Color.White, RoundedCornerShape(16.dp)),
                    navigationIcon = {
                        IconButton(onClick = onClick) {
                            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                        }
                    },
                    backgroundColor = Color.White,
                    elevation = 0.dp,
                )
                // The 0.35f alpha fades the whole divider, including whatever the border extension
                // draws with dividerColor.
                Divider(
                    modifier =
                        Modifier
                            .alpha(0.35f)
                            .border(dividerColor),
                )
            }
        },
        backgroundColor = Color.White,
        content = {
            Column {
                ReviewResultContent(state = state, onClick = onClick)
            }
        },
    )
}

@Composable
fun ReviewResultContent(
    state: ReviewResultViewState,
    onClick: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(bottom = AppDimens.screenPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this Box all the height the button leaves free, so the button stays at
        // the bottom whatever size the chosen section has.
        Box(
            modifier = Modifier.weight(1f),
        ) {
            // The branch order matters: loading is tested first, so a state with loading true and
            // a fetchError still shows the spinner. Success is the fallback, and that includes a
            // state with neither flag set.
            when {
                state.loading -> BrariviaLoadingScreen()
                state.fetchError != null -> ReviewResultErrorSection(state = state)
                else -> ReviewResultSuccessSection(state = state)
            }
        }
        // The horizontal padding comes after fillMaxWidth, so the visible button is narrower than
        // the screen by screenPadding on each side. Its height stays 48dp because only horizontal
        // padding is added.
        Button(
            onClick = onClick,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = AppDimens.screenPadding)
                    .align(Alignment.CenterHorizontally),
            shape = RoundedCornerShape(AppDimens.buttonCornerRadius),
            contentPadding = PaddingValues(0.dp),
        ) {
            // This button fires the same onClick as the toolbar close icon, so pressing either one
            // has the same effect.
            Text(text = stringResource(R.string.contact_the_host))
        }
    }
}

@Composable
fun ReviewResultSuccessSection(state: ReviewResultViewState) {
    Column(
        modifier =
            Modifier
                .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Padding only the end makes the slot sectionSpacing wider than the image. Centering that
        // slot shifts the image left by half of sectionSpacing; for example, a 16dp spacing moves
        // it 8dp left of center.
        PropertyImage(
            modifier =
                Modifier
                    .padding(vertical = AppDimens.sectionSpacing)
                    .padding(end = AppDimens.sectionSpacing),
            url = state.imgUrl,
            width = 204.dp,
            height = 144.dp,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // reviewValue drives both the bar here and the number printed beside it, so the two
            // always agree.
            RatingBar(
                rating = state.reviewValue,
                modifier =
                    Modifier
                        .height(32.dp)
                        .padding(top = AppDimens.itemSpacing),
                filledColor = MaterialTheme.colors.primary,
                emptyColor = MaterialTheme.colors.background,
            )
            // The value is printed through toString with no formatting, so a Float rating of 4
            // appears as 4.0.
            Text(
                text = state.reviewValue.toString(),
                modifier = Modifier.padding(top = AppDimens.itemSpacing),
                style = AppTheme.typography.body2,
            )
        }
        Spacer(modifier = Modifier.width(32.dp))
        // The title and message below use fixed string resources; only the image and the rating
        // come from state.
        Text(
            text = stringResource(R.string.app_review_submitted),
            modifier =
                Modifier
                    .padding(top = AppDimens.textSpacing)
                    .padding(horizontal = AppDimens.textSpacing),
            style = AppTheme.typography.body1,
        )
        Text(
            text = stringResource(R.string.app_review_submission_success_message),
            modifier = Modifier.padding(horizontal = AppDimens.textSpacing, vertical = AppDimens.sectionSpacing),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body2,
        )
    }
}

@Composable
fun ReviewResultErrorSection(state: ReviewResultViewState) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The image here is 200x150 rather than the success section's 204x144, with the same end
        // offset.
        PropertyImage(
            modifier =
                Modifier
                    .padding(vertical = AppDimens.sectionSpacing)
                    .padding(end = AppDimens.sectionSpacing),
            url = state.imgUrl,
            width = 200.dp,
            height = 150.dp,
        )
        Row {
            // The rating is fixed at 0f, so the bar always shows empty here no matter what
            // reviewValue holds.
            RatingBar(
                rating = 0f,
                modifier =
                    Modifier
                        .height(32.dp)
                        .padding(top = AppDimens.itemSpacing),
                filledColor = MaterialTheme.colors.primary,
                emptyColor = MaterialTheme.colors.background,
            )
            // The warning icon takes the slot that holds the numeric rating text in the success
            // section.
            Icon(
                imageVector = Icons.Filled.Warning,
                contentDescription = "",
                modifier = Modifier.padding(top = AppDimens.itemSpacing),
                tint = errorIconColor,
            )
        }
        Text(
            text = stringResource(R.string.something_went_wrong),
            modifier =
                Modifier
                    .padding(top = AppDimens.textSpacing)
                    .padding(horizontal = AppDimens.textSpacing),
            style = AppTheme.typography.body1,
        )
        // This message uses the same padding and centered alignment as the success message, so
        // switching between the two sections keeps the layout in line.
        Text(
            text = stringResource(R.string.app_review_submission_error_message),
            modifier = Modifier.padding(horizontal = AppDimens.textSpacing, vertical = AppDimens.sectionSpacing),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body2,
        )
    }
}
