/*
 * Holds a room's nullable type, index and amenity, plus a list of icon ints.
 */
package app.presentation

data class RoomPresentationItem(
    val roomType: String?,
    val roomIndex: Int?,
    val amenity: String?,
    val icons: List<Int>,
)
