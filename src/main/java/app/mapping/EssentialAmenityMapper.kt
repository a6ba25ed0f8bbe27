/*
 * Turns an offer's essential amenities into items made of a value text and an icon group, and
 * pairs them with a count of all amenities in the offer. With no offer or no essential list it
 * returns the empty state instead.
 */
package app.mapping

import app.details.EssentialAmenitiesState
import app.presentation.EssentialAmenityPresentationItem
import com.brarivia.brarivia.model.search.EssentialAmenity
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.ValueType

/**
 * Maps Offer essential amenities and total amenity count.
 */
class EssentialAmenityMapper {

    /**
     * Value types other than Text, Number or Array give null, which is passed on unchanged as the
     * item name.
     */
    private fun EssentialAmenity.getValue(): String? = when (val v = value) {
        is ValueType.Text -> v.value
        is ValueType.Number -> v.value.toString()
        is ValueType.Array -> v.commaSeparatedString()
        else -> null
    }

    fun mapEssentialAmenities(from: Offer?): EssentialAmenitiesState {
        // After this line `from` is smart-cast to non-null, which the later reads of amenitiesV3
        // and amenitiesV2 rely on.
        val essentialAmenities = from?.essentialAmenities ?: return EssentialAmenitiesState.Empty
        val essentialList = ArrayList<EssentialAmenityPresentationItem>()

        essentialAmenities.forEach { amenity ->
            val value = amenity.getValue()
            essentialList.add(
                EssentialAmenityPresentationItem(
                    name = value,
                    iconGroup = amenity.group
                )
            )
        }

        // Total amenity count, from amenitiesV3 or else amenitiesV2.
        val totalAmenities = from.amenitiesV3?.values?.flatten()?.size ?: from.amenitiesV2?.values?.flatten()?.size ?: 0

        // The total sums entries across all categories of amenitiesV3, so categories of 3 and 4
        // items give 7. amenitiesV2 is used only when amenitiesV3 is null, not when it is empty,
        // and the total is 0 when both are null.
        return EssentialAmenitiesState.Available(essentialList, totalAmenities)
    }
}
