/*
 * Lets the user pick a date flexibility of exact dates or plus/minus one, two or three days from a
 * chip group, and reports it through onApplied when the apply button is tapped. The chip listener
 * keeps selectedFlexibility in step with the checked chip and enables apply only for flexible
 * choices. The apply listener reads that field at tap time, so it sends the last checked option.
 */
package app.search.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.search.Flexibility
import com.brarivia.brarivia.data.domain.search.Flexibility.EXACT_DATES
import com.brarivia.brarivia.data.domain.search.Flexibility.ONE_DAY
import com.brarivia.brarivia.data.domain.search.Flexibility.THREE_DAYS
import com.brarivia.brarivia.data.domain.search.Flexibility.TWO_DAYS
import app.databinding.DateFlexibilityBinding

/**
 * ViewHolder that shows flexibility options and notifies the applied one.
 */
class FlexibilityViewHolder(
    binding: DateFlexibilityBinding,
    onApplied: (Flexibility) -> Unit,
) : RecyclerView.ViewHolder(binding.contentLayout) {

    // Holds the current flexibility selected
    private var selectedFlexibility = EXACT_DATES

    private fun onChipChecked(
        holder: FlexibilityViewHolder,
        binding: DateFlexibilityBinding,
        group: ChipGroup,
        id: Int,
    ) {

        // Any id other than the three flexible chips falls back to EXACT_DATES, which in turn
        // disables apply.
        holder.selectedFlexibility = when (id) {
            R.id.flexibilityOneDayChip -> ONE_DAY
            R.id.flexibilityTwoDaysChip -> TWO_DAYS
            R.id.flexibilityThreeDaysChip -> THREE_DAYS
            else -> EXACT_DATES
        }
        // apply button works only if the selected one is flexible
        binding.applyButton.isEnabled = holder.selectedFlexibility != EXACT_DATES
    }

    private fun onApplyClicked(
        viewHolder: FlexibilityViewHolder,
        onApplied: (Flexibility) -> Unit,
        it: View,
    ) {

        // update the flexibility when the user applies the changes
        val isEnabled = it.isEnabled
        // Both checks must pass for onApplied to fire, so EXACT_DATES is never sent even if the
        // button was left enabled.
        if (isEnabled && viewHolder.selectedFlexibility != EXACT_DATES) {
            onApplied.invoke(viewHolder.selectedFlexibility)
        }
    }

    init {
        // observe chips
        binding.flexibilityChips.setOnCheckedChangeListener { group, id ->
            onChipChecked(this,binding,group,id)
        }
        // observe apply button
        binding.applyButton.setOnClickListener {
            onApplyClicked(this,onApplied,it)
        }
        // initialize the chips
        binding.run {
            oneDayChip.text = formatDaysLabel(binding, days = 1)
            twoDaysChip.text = formatDaysLabel(binding, days = 2)
            threeDaysChip.text = formatDaysLabel(binding, days = 3)
        }
    }

    /**
     * Builds a chip label from the plus/minus sign and the quantity plural for days, which is also
     * passed as the format argument. For days = 2 it is the sign, a space and the plural phrase
     * chosen for two.
     */
    private fun formatDaysLabel(
        binding: DateFlexibilityBinding,
        days: Int,
    ): String {

        val plus = "\u00B1 " // Plus/Minus symbol
        val phrase = binding.contentLayout.resources.getQuantityString(
            R.plurals.booking_starts_day_phrase,
            days,
            days
        )

        return "$plus$phrase"
    }

}
