/*
 * Renders a rating filter as a vertical list in which the entry with id 0.0 becomes a checkbox row
 * and every other entry becomes a radio-button row. Both row composables build the same layout: a
 * star icon, a label and a trailing control. Selection state is not kept here: the caller passes
 * selectedRating and isChecked down and gets every tap back through onRatingSelect, so nothing
 * changes on screen until the caller recomposes with new values.
 */
package ui.filter.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.filter.FilterSelection
import app.theme.AppColors
import app.theme.AppTheme

/**
 * Shared column modifier: full width, 8dp top gap, content centred horizontally, plus bottom
 * padding for the navigation bar insets so the last row is not drawn under the system bar.
 */
private val navigationBarsPadding = Modifier
    .fillMaxWidth()
    .padding(top = 8.dp)
    .wrapContentWidth(Alignment.CenterHorizontally)
    .navigationBarsPadding()

@Composable
fun Rating(
    items: List<FilterSelection.RatingSelection>,
    selectedRating: Double?,
    isChecked: Boolean,
    onRatingSelect: (FilterSelection.RatingSelection) -> Unit,
) {
    Column(modifier = navigationBarsPadding) {
        items.forEach {
            // The entry with id 0 is shown as a checkbox, all others as radio buttons
            if (it.id == 0.0) {
                // The checkbox state comes only from isChecked and is not tied to selectedRating,
                // so this entry and a radio entry can both show as set at the same time.
                RatingItemCheckBox(
                    rating = it,
                    isChecked = isChecked,
                    isEnabled = true,
                    onToggle = { onRatingSelect(it) },
                )
            } else {
                // A radio row is selected when selectedRating equals its id as a Double, so
                // selectedRating 4.0 selects the entry whose id is 4.0, and null selects no row.
                RatingItem(
                    rating = it,
                    isSelected = selectedRating == it.id,
                    isEnabled = true,
                    onToggle = { onRatingSelect(it) },
                )
            }
        }
    }
}

@Composable
fun RatingItem(
    rating: FilterSelection.RatingSelection,
    isSelected: Boolean,
    isEnabled: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A disabled row is drawn at half opacity; both callers here pass isEnabled = true, so alpha
    // stays 1f.
    val alpha = if (!isEnabled) 0.5f else 1f

    Column(modifier = modifier) {
        // The whole row is toggleable, so tapping the label also fires onToggle; the new value
        // from onValueChange is ignored, and the caller decides what the tap means.
        Row(
            modifier = modifier
                .alpha(alpha)
                .toggleable(value = isSelected, onValueChange = { onToggle() }),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the icon and text all the leftover width, which pushes the radio
            // button to the row's end.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is grey for the entry that shows properties without reviews and uses
                // the theme's primary colour for every other entry.
                Icon(
                    painter = painterResource(id = rating.icon),
                    contentDescription = "Star",
                    tint = if (rating.showPropertiesWithoutReviews()) AppColors.gray() else AppTheme.colors.primary
                )

                Spacer(modifier = modifier.padding(4.dp))
                // That entry shows a fixed string in place of its name; other entries show their
                // name in black weight.
                if (rating.showPropertiesWithoutReviews()) {
                    Text(stringResource(R.string.show_properties_without_reviews))
                } else {
                    Text(rating.name, fontWeight = FontWeight.Black)
                }
                Spacer(modifier = modifier.padding(2.dp))
                // The and_up suffix appears only after a rating's name, so the label reads as that
                // rating or higher.
                if (!rating.showPropertiesWithoutReviews()) {
                    Text(stringResource(R.string.and_up))
                }
            }

            // The button's click also goes to onToggle, so a tap on the button or on the row
            // produces the same single callback.
            RadioButton(
                selected = isSelected,
                onClick = { onToggle() },
                modifier = Modifier.wrapContentSize(),
                enabled = isEnabled,
                colors = RadioButtonDefaults.colors(selectedColor = AppTheme.colors.primary)
            )
        }
    }
}

/**
 * Same layout as RatingItem but ends in a Checkbox bound to isChecked; onCheckedChange ignores the
 * new boolean and just calls onToggle, so the caller must flip isChecked itself.
 */
@Composable
fun RatingItemCheckBox(
    rating: FilterSelection.RatingSelection,
    isChecked: Boolean,
    isEnabled: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier
) {
    val alpha = if (!isEnabled) 0.5f else 1f

    Column(modifier = modifier) {
        Row(
            modifier = modifier
                .alpha(alpha)
                .toggleable(value = isChecked, onValueChange = { onToggle() }),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = rating.icon),
                    contentDescription = "Star",
                    tint = if (rating.showPropertiesWithoutReviews()) AppColors.gray() else AppTheme.colors.primary
                )

                Spacer(modifier = modifier.padding(4.dp))
                if (rating.showPropertiesWithoutReviews()) {
                    Text(stringResource(R.string.show_properties_without_reviews))
                } else {
                    Text(rating.name, fontWeight = FontWeight.Black)
                }
                Spacer(modifier = modifier.padding(2.dp))
                if (!rating.showPropertiesWithoutReviews()) {
                    Text(stringResource(R.string.and_up))
                }
            }

            Checkbox(
                checked = isChecked,
                onCheckedChange = { onToggle() },
                enabled = isEnabled,
                colors = CheckboxDefaults.colors(checkedColor = AppTheme.colors.primary)
            )
        }
    }
}
