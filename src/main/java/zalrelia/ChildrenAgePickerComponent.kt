/*
 * Lists each child with a button for entering an age, and marks missing or over-limit ages.
 * ChildrenAgePickerComponent sorts the children by index and renders one ChildItem per child.
 * Pressing a row's button hands that child back through the callback, so the caller decides how
 * the age is collected. The whole list fades in and out as it turns non-empty or empty.
 */
package zalrelia

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppTheme
import com.brarivia.brarivia.R
import model.Child

/**
 * Renders one child row; the button tint and text colour both follow isChildAgeError, e.g. with
 * maxAge null an age of 18 exceeds 17 and turns red, and an age of 5 with maxAge 4 does too.
 */
@Composable
fun ChildItem(
    child: Child,
    maxAge: Int?,
    onAddAgeAction: (Child) -> Unit,
    modifier: Modifier = Modifier
) {
    // Missing age or age above the limit (17 when no limit is given)
    val isChildAgeError = !(child.age != null && child.age <= (maxAge ?: 17))

    Row(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label uses index + 1, so the child with index 0 reads as child 1.
        Text(
            text = stringResource(id = R.string.child) + " " + (child.index + 1).toString(),
            style = AppTheme.typography.body
        )

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The button only passes the child back; choosing and storing the new age happens in
            // the caller.
            FilledTonalButton(
                onClick = { onAddAgeAction(child) },
                modifier = Modifier
                    .width(120.dp)
                    .padding(vertical = AppDimens.spacingSmall),
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = if (isChildAgeError) AppColors.error.copy(alpha = 0.2f) else AppColors.surface
                )
            ) {
                // A set age is shown through the years string, otherwise the input prompt appears,
                // and a null age is also always flagged as an error.
                Text(
                    text = child.age?.let { stringResource(R.string.years, it.toInt()) }
                        ?: stringResource(R.string.children_picker_age_input),
                    color = if (isChildAgeError) AppColors.error else Color.Unspecified,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.label
                )
            }
        }
    }
}

@Composable
fun ChildrenAgePickerComponent(
    items: List<Child>,
    maxAge: Int?,
    onUpdateAgeAction: (Child) -> Unit
) {
    // Shown only while at least one child exists, fading in and out when the list switches between
    // empty and non-empty.
    AnimatedVisibility(
        visible = items.isNotEmpty(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Spacer(Modifier.height(AppDimens.spacingLarge))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = AppDimens.spacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // sortedWith returns a new list and leaves items unchanged; ordering by index puts
            // rows in ascending child number whatever the input order.
            items.sortedWith(ChildAgeComparator())
                .forEach { child -> ChildItem(child, maxAge, onUpdateAgeAction, Modifier) }
        }
    }
}
