package app.mapping

import amenities.ui.AmenitiesState
import app.presentation.AmenityPresentationItem
import com.brarivia.brarivia.model.search.Amenity
import com.brarivia.brarivia.model.search.ValueType

/**
 * Maps the amenities map (keyed by category) into a list of presentation items —
 * section headers interleaved with amenity rows.
 */
class AmenityMapper {

    // Known group order.
    private val amenityKeys = listOf(
        "AMENITY_BATHROOM",
        "AMENITY_BEDROOM",
        "AMENITY_KITCHEN",
        "AMENITY_TECHNOLOGY",
        "AMENITY_SUSTAINABILITY",
    )

    /**
     * Any ValueType other than Text, Number or Array yields null, which the row renders as an
     * empty string.
     */
    private fun Amenity.getValue(): String? = when (val v = value) {
        is ValueType.Text -> v.value
        is ValueType.Number -> v.value.toString()
        is ValueType.Array -> v.commaSeparatedString()
        else -> null
    }

    /**
     * A row is always added, even when both value and regularInfo are missing, so the row count
     * equals the amenity count.
     */
    private fun appendAmenity(amenity: Amenity, list: ArrayList<AmenityPresentationItem>) {
        val valueString = amenity.getValue()
        val regularInfo = amenity.details?.regularInfo?.joinToString()
        list.add(
            AmenityPresentationItem.AmenityPresentationItemRow(
                name = valueString ?: "",
                details = regularInfo ?: ""
            )
        )
    }

    fun mapAmenities(from: Map<String, List<Amenity>>?): AmenitiesState {
        // Both a null and an empty map give Unavailable, never an empty Available list.
        if (from.isNullOrEmpty()) return AmenitiesState.Unavailable

        val items = ArrayList<AmenityPresentationItem>()

        // Render known categories first, in a fixed order, skipping empty ones.
        amenityKeys.forEach { key ->
            val category = from[key]
            // A known key with a null or empty list emits no header, so no section is left without
            // rows.
            if (!category.isNullOrEmpty()) {
                items.add(AmenityPresentationItem.AmenityPresentationItemHeader(key))
                category.forEach { appendAmenity(it, items) }
            }
        }

        // Unknown categories are rendered after with their label.
        from.filterKeys { !amenityKeys.contains(it) }.forEach { (key, category) ->
            items.add(AmenityPresentationItem.AmenityPresentationItemHeader(key))
            // Unlike known keys, an unknown category with an empty list still gets its header.
            category.forEach { appendAmenity(it, items) }
        }

        // Available is returned even if every known category was empty and no unknown keys exist,
        // giving an empty list.
        return AmenitiesState.AmenitiesAvailable(items)
    }
}
