/*
 * Turns check-in/check-out data and house rules into an ordered list of rule rows for a
 * RecyclerView and switches the section's visibility. The adapter is attached once at
 * construction. Each update call rebuilds the whole list through buildRules, then either shows the
 * section and its divider with an animation and hands the list to the adapter, or hides both when
 * nothing was built.
 */
package app.details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HouseRulesBinding
import app.extensions.setGone
import app.extensions.animateShow as setVisible
import com.brarivia.brarivia.model.search.CheckinCheckout
import com.brarivia.brarivia.model.search.HouseRules

class HouseRulesSection(
    private val binding: HouseRulesBinding,
    private val houseRulesDivider: View
) {

    private val recyclerView: RecyclerView = binding.recyclerView
    private val adapter = HouseRulesAdapter()

    init {
        recyclerView.adapter = adapter
    }

    /**
     * Rows come out in a fixed order: pets, smoking, owner location, check-in, check-out or the
     * default check-in/out row, then one combined additional row. Pets and smoking are added only
     * when both the allowed flag and the text are present.
     */
    private fun buildRules(checkinCheckout: CheckinCheckout?, houseRules: HouseRules?): List<HouseRule> {
        return buildList {
            // Pets rule
            houseRules?.pets?.let { pets ->
                if (pets.isAllowed != null && pets.value != null) {
                    add(HouseRule.Pets(pets.isAllowed, pets.value))
                }
            }

            // Smoking rule
            houseRules?.smoking?.let { smoking ->
                if (smoking.isAllowed != null && smoking.value != null) {
                    add(HouseRule.Smoking(smoking.isAllowed, smoking.value))
                }
            }

            // Home owner location rule
            houseRules?.homeOwnerLocation?.let { location ->
                if (location.value != null) {
                    add(HouseRule.HomeOwnerLocation(location.value))
                }
            }

            // Check-in/Check-out rules
            checkinCheckout?.let { checkinOut ->
                // Checkin times
                checkinOut.checkinTimes?.let { checkinTimes ->
                    val times = checkinTimes.mapNotNull { time ->
                        val from = time.from
                        // Each entry becomes "from - to" when both ends exist, otherwise whichever
                        // end exists, and mapNotNull drops entries with neither. Example: from
                        // 15:00 and to 20:00 gives "15:00 - 20:00", and a second entry with only
                        // to 22:00 joins as "15:00 - 20:00, 22:00".
                        if (time.to != null && from != null) {
                            "$from - ${time.to}"
                        } else if (time.to != null) {
                            time.to
                        } else {
                            from
                        }
                    }.joinToString(", ")
                    // An empty checkinTimes list joins to an empty string, so no check-in row is
                    // added.
                    if (times.isNotBlank()) {
                        add(HouseRule.CheckinTime(times))
                    }
                }

                // Checkout times
                checkinOut.checkoutTimes?.let { checkoutTimes ->
                    val times = checkoutTimes.map { time ->
                        var timeStr = ""
                        if (time.from != null) {
                            timeStr += time.from
                        }
                        if (timeStr.isNotBlank()) {
                            timeStr += " - "
                        }
                        if (time.to != null) {
                            timeStr += time.to
                        }
                        timeStr
                    }.joinToString(", ")
                    if (times.isNotBlank()) {
                        add(HouseRule.CheckoutTime(times))
                    }
                }

                // Default check-in/out info if no specific times
                if (checkinOut.checkinTimes == null && checkinOut.checkoutTimes == null) {
                    // The default row appears only when both time lists are null; empty lists do
                    // not trigger it.
                    add(HouseRule.DefaultCheckinOutRule)
                }
            } ?: run {
                // With no check-in/out data at all, the default row is still added, so the list is
                // never empty in this case.
                add(HouseRule.DefaultCheckinOutRule)
            }

            // Additional rules
            val additionalRules = mutableListOf<String>()

            // Open times
            houseRules?.openTimes?.let { openingTime ->
                openingTime.map { time ->
                    "${time.name}:${time.label}"
                }.let { openingTimes ->
                    additionalRules.addAll(openingTimes)
                }
            }

            // Youth group policy
            houseRules?.youthGroup?.let { youth ->
                if (youth.value != null) {
                    additionalRules.add(youth.value)
                }
            }

            // Barrier free rules
            houseRules?.barrierFree?.let { barrierFree ->
                if (barrierFree.value != null) {
                    additionalRules.add(barrierFree.value)
                }
            }

            // Add additional rules if not empty
            if (additionalRules.isNotEmpty()) {
                // Opening times as "name:label", the youth-group text and the barrier-free text
                // are merged into a single row, one item per line.
                add(HouseRule.Additional(additionalRules.joinToString("\n")))
            }
        }
    }

    fun update(checkout: CheckinCheckout?, rules: HouseRules?) {
        val rulesList = buildRules(checkout, rules)
        // An empty list hides the section without calling the adapter, so the adapter keeps the
        // rows it held before.
        if (rulesList.isNotEmpty()) {
            binding.root.setVisible()
            houseRulesDivider.setVisible()
            adapter.setRules(rulesList)
        } else {
            binding.root.setGone()
            houseRulesDivider.setGone()
        }
    }
}
