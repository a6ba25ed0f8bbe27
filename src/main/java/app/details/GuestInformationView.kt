/*
 * Shows a guest summary in a bound layout. update chooses between a no-guests message and a plural
 * adult/child count, then checks the child ages against the offer's capacity rules. Any problem
 * goes into the error text and a long Snackbar. The body and error views share visibility: showing
 * the counts hides the error, and a failed check shows it again. The check must therefore run
 * after the counts are shown. Tapping the root calls the given callback.
 */
package app.details

import app.analytics.splitCsv
import app.databinding.GuestInformationBinding
import app.extensions.animateShow as animateVisibility
import app.extensions.setGone
import com.google.android.material.snackbar.Snackbar
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.search.Offer

class GuestInformationView(
    private val binding: GuestInformationBinding,
    showGalnoRex: () -> Unit
) {
    init {
        binding.root.setOnClickListener { showGalnoRex() }
    }

    private fun validateChildAges(
        children: Int,
        childAges: List<String>,
        capacityRulesV2: Offer.CapacityRulesV2?
    ) {
        val maxChildAge = capacityRulesV2?.kids?.maxAge?.toInt()
        if (maxChildAge != null) {
                // Ages that don't parse as integers are dropped before the comparison. For
                // example, ages "3", "x" and "14" with a maximum of 12 give one child who is too
                // old, so the error is shown.
                val tooOldCount = childAges
                    .map { it.toIntOrNull() }
                    .filter { it != null }
                    .map { it!! }
                    .filter { it > maxChildAge }
                    .size

                if (tooOldCount > 0) {
                    showError(binding.root.context.getString(R.string.child_age_update_selection_error, maxChildAge))
                } else {
                    binding.errorText.setGone()
                }
        }

        // This runs after the max-age check. When ages are requested and fewer ages than children
        // are given, this message replaces any max-age text and shows a second Snackbar.
        if (capacityRulesV2?.kids?.ageRequested == true && childAges.size < children) {
            showError(binding.root.context.getString(R.string.child_age_max_limit_error))
        }
    }

    private fun showGuestCounts(adults: Int, children: Int) {
        binding.bodyText.animateVisibility()
        binding.errorText.setGone()
        var text =
            binding.root.context.resources.getQuantityString(R.plurals.adult_count, adults, adults)
        // With zero children the child part is left out, so 2 adults and 0 children shows only the
        // adult plural.
        if (children != 0) {
            text += ", " + binding.root.context.resources.getQuantityString(
                R.plurals.child_count,
                children,
                children
            )
        }
        binding.bodyText.text = text
    }

    private fun showNoGuests() {
        binding.bodyText.setGone()
        binding.errorText.animateVisibility()
        binding.errorText.text = binding.root.context.resources.getText(R.string.details_no_guests)
    }

    fun update(
        adults: Int,
        children: Int,
        childAgesCsv: String?,
        capacityRulesV2: Offer.CapacityRulesV2?
    ) {
        if (adults == 0 && children == 0) {
            showNoGuests()
        } else {
            showGuestCounts(adults, children)
            validateChildAges(children, childAgesCsv.splitCsv(), capacityRulesV2)
        }
    }

    fun showError(errorMessage: String) {
        binding.errorText.animateVisibility()
        binding.errorText.text = errorMessage
        Snackbar.make(binding.root, errorMessage, Snackbar.LENGTH_LONG).show()
    }
}
