/*
 * A stateless composable: it holds nothing itself and reports its one action through buttonAction,
 * so the caller decides what tapping does; texts come from string resources and spacing from
 * AppDimens.
 */
package app.booking.cancellation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import app.theme.AppTheme
import com.brarivia.brarivia.R
import widget.RatingBar

/**
 * Asks for a review of a stay that has none yet: the question, five empty stars and a button that
 * runs [buttonAction] (opening the review page).
 */
@Composable
fun PendingReviewComponent(
    modifier: Modifier = Modifier,
    buttonAction: () -> Unit,
) {
    // fillMaxWidth and padding are appended after the caller's modifier, so the card spans its
    // parent while keeping whatever the caller passed.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(AppDimens.padding),
    ) {
        Text(
            text = stringResource(R.string.app_review_how_was_your_stay),
            style = AppTheme.typography.title,
        )
        Spacer(modifier = Modifier.height(AppDimens.spacing))
        // A fixed rating of 0 draws the stars with none selected.
        RatingBar(rating = 0f)
        Spacer(modifier = Modifier.height(AppDimens.spacing))
        // The button also fills the width and calls buttonAction with no argument.
        Button(
            onClick = buttonAction,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.app_review_your_review))
        }
    }
}
