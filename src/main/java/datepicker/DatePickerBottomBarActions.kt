/*
 * Groups the callbacks a bottom bar uses for flexibility, apply and skip.
 */
package datepicker

import com.brarivia.brarivia.data.domain.search.Flexibility

data class DatePickerBottomBarActions(
    val onSelectedFlexibility: (Flexibility) -> Unit,
    val onApply: () -> Unit,
    val onSkip: () -> Unit
)
