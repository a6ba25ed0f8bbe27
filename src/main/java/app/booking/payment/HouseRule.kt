/*
 * Lists the kinds of house rule that can be shown. HouseRulesAdapter gives Additional its own
 * layout and draws every other kind as an icon-and-text row.
 */
package app.booking.payment

sealed class HouseRule {

    data class CheckInTime(val time: String) : HouseRule()

    data class CheckoutTime(val time: String) : HouseRule()

    data class Pets(val allowed: Boolean, val description: String) : HouseRule()

  data class Smoking(val allowed: Boolean, val description: String) : HouseRule()

  data class HomeOwnerLocation(val location: String) : HouseRule()

  data class Additional(val value: String) : HouseRule()

  object CheckInOutDefault : HouseRule()
}
