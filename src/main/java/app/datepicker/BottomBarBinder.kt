/*
 * Connects the flexibility bottom sheet to DatePickerBottomBarActions and DatePickerState: button
 * taps and chip checks go out as action calls, and bind pushes the state's flexibility back onto
 * the chip group. The init block sets every listener and all chip labels once, so the binder is
 * ready to use as soon as it is constructed.
 */
package app.datepicker

import android.view.View
import android.widget.Button
import androidx.annotation.IdRes
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.search.Flexibility
import app.databinding.FlexibilityBottomSheetBinding
import app.extensions.exhaustive
import datepicker.DatePickerBottomBarActions
import datepicker.DatePickerState

class BottomBarBinder(
    private val binding: FlexibilityBottomSheetBinding,
    private val actions: DatePickerBottomBarActions,
) {
    private val flexibilityGroup: ChipGroup = binding.flexibilityChips
    private val applyButton: Button = binding.applyButton
    private val skipButton: Button = binding.skipButton

    private val oneDayChip: Chip = binding.oneDayChip
    private val twoDaysChip: Chip = binding.twoDaysChip
    private val threeDaysChip: Chip = binding.threeDaysChip

    init {
        applyButton.setOnClickListener(::onApplyClick)
        skipButton.setOnClickListener(::onSkipClick)
        flexibilityGroup.setOnCheckedChangeListener(::onFlexibilityChecked)

        oneDayChip.text = formatDayLabel(1)
        twoDaysChip.text = formatDayLabel(2)
        threeDaysChip.text = formatDayLabel(3)
    }

    /**
     * Builds each label from a plus-minus sign followed by the plural phrase; days is passed both
     * as the quantity that picks the plural form and as the format argument.
     */
    private fun formatDayLabel(days: Int): String = buildString {
        append("± ")
        append(
            binding.root.context.resources
                .getQuantityString(R.plurals.booking_starts_day_phrase, days, days),
        )
    }

    private fun onApplyClick(view: View) {
        actions.onApply()
    }

    private fun onSkipClick(view: View) {
        actions.onSkip()
    }

    private fun onFlexibilityChecked(group: ChipGroup, @IdRes checkedId: Int) {
        // Any id not listed maps to EXACT_DATES, including View.NO_ID, which the group reports
        // once its check is cleared.
        val flexibility =
            when (checkedId) {
                R.id.flexibilityOneDayChip -> Flexibility.ONE_DAY
                R.id.flexibilityTwoDaysChip -> Flexibility.TWO_DAYS
                R.id.flexibilityThreeDaysChip -> Flexibility.THREE_DAYS
                else -> Flexibility.EXACT_DATES
            }
        actions.onSelectedFlexibility(flexibility)
    }

    fun bind(state: DatePickerState) {
        // EXACT_DATES has no chip of its own, so it clears the check. The when is used as a value
        // through exhaustive, so the compiler requires a branch for every Flexibility value.
        when (state.flexibility) {
            Flexibility.EXACT_DATES -> flexibilityGroup.clearCheck()
            Flexibility.ONE_DAY -> flexibilityGroup.check(R.id.flexibilityOneDayChip)
            Flexibility.TWO_DAYS -> flexibilityGroup.check(R.id.flexibilityTwoDaysChip)
            Flexibility.THREE_DAYS -> flexibilityGroup.check(R.id.flexibilityThreeDaysChip)
        }.exhaustive
    }
}
