/*
 * Wraps the fragment's showHouseRules as a no-argument Unit callback.
 */
package com.brarivia.brarivia.ui.booking.detail

internal class OpenHouseRulesRef(
    private val receiver: BookingDetailFragment,
) : Function0<Unit> {
    override fun invoke() = receiver.showHouseRules()
}
