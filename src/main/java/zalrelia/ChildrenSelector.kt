/*
 * Combines the children counter, an over-limit warning and the per-child age list into one
 * selector. Count changes and age edits go straight to the caller's callbacks, and no state is
 * kept here.
 */
package zalrelia

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import app.theme.AppDimens
import com.brarivia.brarivia.R
import ui.filter.composable.AddOrRemoveItem
import model.Child

@Composable
fun ChildrenMaxAgeErrorItem(
    childrenAges: List<Child>,
    maxAge: Int?
) {
    // No warning appears when maxAge is null, and children without an age never trigger it, unlike
    // ChildItem, which flags them; e.g. maxAge 12 with ages 5 and 14 shows it.
    maxAge?.let {
        val hasChildrenAgeError = childrenAges
            .count { child -> child.age != null && child.age > it } > 0

        if (hasChildrenAgeError) {
            Text(
                text = stringResource(
                    R.string.child_age_update_selection_error,
                    maxAge
                ),
                modifier = Modifier
                    .padding(vertical = AppDimens.spacingSmall),
                color = AppColors.error,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

@Composable
fun ChildrenSelector(
    childrenCount: Int,
    canAdd: Boolean,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
    childrenAges: List<Child>,
    maxAge: Int?,
    onUpdateAgeAction: (Child) -> Unit
) {
    // isActive is false only when the children count is zero.
    AddOrRemoveItem(
        text = stringResource(id = R.string.children),
        count = childrenCount,
        isEnabled = canAdd,
        isActive = childrenCount != 0,
        onIncrease = onIncrease,
        onDecrease = onDecrease,
        subtitle = stringResource(id = R.string.children_ages)
    )

    // The warning is emitted after the counter and before the age list, following call order.
    ChildrenMaxAgeErrorItem(childrenAges, maxAge)

    ChildrenAgePickerComponent(
        items = childrenAges,
        maxAge = maxAge,
        onUpdateAgeAction = onUpdateAgeAction
    )
}
