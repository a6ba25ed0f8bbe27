/*
 * Turns an offer's check-in/check-out times and house rules into an ordered list of rule rows for
 * a RecyclerView. The whole section is hidden when no rows result. bind calls buildRules, which
 * collects each optional rule and adds them in a fixed order: pets, smoking, home owner location,
 * check-in/out entries, then one combined additional entry. The adapter is attached once at
 * construction and reused by every later bind.
 */
package app.booking.payment

import com.brarivia.brarivia.model.search.CheckinCheckout
import com.brarivia.brarivia.model.search.HouseRules
import app.databinding.HouseRulesBinding
import app.extensions.setGone
import app.extensions.animateShow as setVisible

class HouseRulesBinder(private val binding: HouseRulesBinding) {

    private val recyclerView = binding.recyclerView
    private val adapter = HouseRulesAdapter()

    init {
        recyclerView.adapter = adapter
    }

    fun bind(checkInCheckout: CheckinCheckout?, houseRules: HouseRules?) {
        val houseRuleList = buildRules(checkInCheckout, houseRules)
        if (houseRuleList.isNotEmpty()) {
            binding.root.setVisible()
            adapter.setItems(houseRuleList)
        } else {
            binding.root.setGone()
        }
    }

    private fun buildRules(checkInCheckout: CheckinCheckout?, houseRules: HouseRules?): List<HouseRule> {
        // The pets row needs both the allowed flag and the value text; if either is missing, no
        // pets row is added. Smoking follows the same rule.
        val pets = houseRules?.pets?.isAllowed?.let { isAllowed ->
            houseRules.pets?.value?.let { value ->
                HouseRule.Pets(isAllowed, value)
            }
        }

        val smoking = houseRules?.smoking?.isAllowed?.let { isAllowed ->
            houseRules.smoking?.value?.let { value ->
                HouseRule.Smoking(isAllowed, value)
            }
        }
        val homeOwner = houseRules?.homeOwnerLocation?.value?.let(HouseRule::HomeOwnerLocation)
        // A null checkInCheckout yields one default row. buildCheckinText does the same when both
        // time lists are null, so in those cases the section always has a row and stays visible.
        val checkInTimes = checkInCheckout?.let { buildCheckinText(it) } ?: listOf(HouseRule.CheckInOutDefault)
        val additionalRules = buildAdditionalRules(houseRules)

        return buildList {
            pets?.let(::add)
            smoking?.let(::add)
            homeOwner?.let(::add)
            addAll(checkInTimes)
            additionalRules?.let(::add)
        }
    }

    private fun buildAdditionalRules(houseRules: HouseRules?): HouseRule.Additional? {
        // Each open time becomes "name:label", and the youth-group and barrier-free texts are
        // appended after them. All lines are joined by newlines into a single Additional row. For
        // example, two open times plus a barrier-free text give a three-line entry.
        val openTimes = houseRules?.openTimes?.map { openTime ->
            "${openTime.name}:${openTime.label}"
        }?.toMutableList() ?: mutableListOf()

        houseRules?.youthGroup?.value?.let { openTimes.add(it) }
        houseRules?.barrierFree?.value?.let { openTimes.add(it) }

        return openTimes
            .takeIf(List<String>::isNotEmpty)
            ?.joinToString("\n")
            ?.let(HouseRule::Additional)
    }

    private fun buildCheckinText(checkInCheckout: CheckinCheckout): List<HouseRule> = buildList {
        buildCheckinTimes(checkInCheckout)?.let(::add)
        buildCheckoutTimes(checkInCheckout)?.let(::add)
        // The default row is added only when both lists are null. Lists that exist but yield blank
        // text add no row at all.
        if (checkInCheckout.checkinTimes == null && checkInCheckout.checkoutTimes == null) {
            add(HouseRule.CheckInOutDefault)
        }
    }

    private fun buildCheckoutTimes(checkInCheckout: CheckinCheckout): HouseRule.CheckoutTime? {
        var checkoutText: String? = null

        // Each slot gives "from - to". A slot with only a start time keeps the trailing dash
        // ("10:00 - "), and a slot with only an end time gives just that time. Slots are joined by
        // commas, so ("10:00","11:00") and (null,"12:00") give "10:00 - 11:00, 12:00".
        checkInCheckout.checkoutTimes?.map { dto ->
            buildString {
                dto.from?.let { append(it) }
                if (!dto.from.isNullOrBlank()) append(" - ")
                dto.to?.let { append(it) }
            }
        }?.joinToString(separator = ", ")?.let {
            checkoutText = it
        }

        // Blank joined text is treated like no text, so no checkout row is added.
        return checkoutText?.takeUnless(String::isBlank)?.let(HouseRule::CheckoutTime)
    }

    /**
     * Unlike checkout, a slot with only a start time gives that time without a dash; for example,
     * from "15:00" alone yields "15:00".
     */
    private fun buildCheckinTimes(checkInCheckout: CheckinCheckout): HouseRule.CheckInTime? {
        var checkinText: String? = null
        // Entries without an end time and without a start time are skipped
        checkInCheckout.checkinTimes?.mapNotNull { dto ->
            if (dto.to != null) (if (dto.from != null) "${dto.from} - ${dto.to}" else dto.to) else dto.from
        }?.joinToString(separator = ", ")?.let {
            checkinText = it
        }

        return checkinText?.takeUnless(String::isBlank)?.let(HouseRule::CheckInTime)
    }
}
