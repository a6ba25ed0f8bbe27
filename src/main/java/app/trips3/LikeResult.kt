/*
 * A sealed set of like outcomes: two stateless markers, a list of trips to pick from, and two
 * offer events that carry an offer id, a group id and a trip name.
 */
package app.trips3

import com.brarivia.brarivia.data.domain.trips.Trip

sealed class LikeResult {
	object Idle : LikeResult()
	object Empty : LikeResult()
	data class Selection(val trips: List<Trip>) : LikeResult()
	data class Liked(val offerId: String, val groupId: String, val tripName: String) : LikeResult()
	data class Unliked(val offerId: String, val groupId: String, val tripName: String) : LikeResult()
}
