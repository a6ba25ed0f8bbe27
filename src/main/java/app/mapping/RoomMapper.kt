/*
 * Builds one sleeping-arrangement item per room. Each item carries a text line listing the room's
 * amenities with their counts, and a list of bed icons with one icon per amenity entry in the same
 * order. A null or empty room list gives Unavailable.
 */
package app.mapping

import app.details.SleepingArrangementState
import app.presentation.RoomPresentationItem
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.ValueType

/**
 * Maps a room list into the sleeping-arrangement presentation state, mapping each
 * amenity to its bed icon.
 */
class RoomMapper {

    fun mapRooms(from: List<Offer.Room>?): SleepingArrangementState {
        if (from.isNullOrEmpty()) return SleepingArrangementState.Unavailable

        val rooms = ArrayList<RoomPresentationItem>()
        // Entries are joined with the default ", " separator, each written as the count and then
        // the value. A missing count reads as 1, so count 2 with Text "sofa" and no-count Text
        // "cot" give "2 sofa, 1 cot". A room with no amenity list gets null text.
        from.forEach { room ->
            val amenities = room.amenities?.joinToString { roomItem ->
                "${roomItem.count ?: 1} ${
                    when (val v = roomItem.value) {
                        is ValueType.Text -> v.value
                        is ValueType.Number -> v.value.toString()
                        is ValueType.Array -> v.commaSeparatedString()
                        else -> null
                    }
                }"
            }

            // One icon is added per amenity entry regardless of its count, so an entry with count
            // 3 still adds a single icon.
            val roomIcons = ArrayList<Int>()
            room.amenities?.forEach { roomItem ->
                when {
                    roomItem.id == "BED_BABY" -> {
                        roomIcons.add(R.drawable.ic_crib)
                    }
                    // King, double and queen beds share the double-bed icon.
                    roomItem.id == "BED_KING" || roomItem.id == "BED_DOUBLE" || roomItem.id == "BED_QUEEN" -> {
                        roomIcons.add(R.drawable.ic_double_bed)
                    }
                    // All three sleeping-couch ids map to the same couch icon.
                    roomItem.id == "BED_SLEEPING_COUCH" || roomItem.id == "BED_SLEEPING_COUCH_1" || roomItem.id == "BED_SLEEPING_COUCH_2" -> {
                        roomIcons.add(R.drawable.ic_couch)
                    }
                    roomItem.id == "BED_AIR_MATTRESS" -> {
                        roomIcons.add(R.drawable.ic_air_mattress)
                    }
                    roomItem.id == "BED_FLOOR_MATTRESS" -> {
                        roomIcons.add(R.drawable.ic_floor_mattress)
                    }
                    else -> {
                        // Any id not matched above, including a null id, gets the single-bed icon.
                        roomIcons.add(R.drawable.ic_single_bed)
                    }
                }
            }

            // Type and index are copied from the room unchanged, and rooms keep the order of the
            // input list.
            rooms.add(
                RoomPresentationItem(
                    roomType = room.type,
                    roomIndex = room.roomIndex,
                    amenity = amenities,
                    icons = roomIcons
                )
            )
        }

        return SleepingArrangementState.Available(rooms)
    }
}
