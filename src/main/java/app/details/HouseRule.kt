/*
 * Lists the kinds of house rule a listing can show. Each case carries the text it displays, and
 * DefaultCheckinOutRule carries none.
 */
package app.details

sealed class HouseRule {
    data class Smoking(val allowed: Boolean, val description: String) : HouseRule()
    data class CheckinTime(val time: String) : HouseRule()
    data class CheckoutTime(val time: String) : HouseRule()
    data class HomeOwnerLocation(val location: String) : HouseRule()
    data class Pets(val allowed: Boolean, val description: String) : HouseRule()
    object DefaultCheckinOutRule : HouseRule()
    data class Additional(val value: String) : HouseRule()
}
