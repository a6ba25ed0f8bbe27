/*
 * Builds one display row for a unit of a multi-unit offer. The row holds a title joined from the
 * unit's area, bedroom, bathroom and guest values, an amenity line, a thumbnail, daily and total
 * price strings, and flags for selection and availability. Counts go through Android plural
 * resources and the area unit goes through a label lookup, which is why a Context is required.
 * Missing inputs become empty strings rather than nulls.
 */
package app.mapping

import android.content.Context
import app.presentation.MultiUnitOfferPresentationItem
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.detail.MultiUnitOffer
import com.brarivia.brarivia.model.search.ValueType
import java.util.Date

/**
 * Maps MultiUnitOffer to MultiUnitOfferPresentationItem.
 */
class OfferSummaryMapper {

    fun toSummary(
        from: MultiUnitOffer,
        offerId: String?,
        checkIn: Date?,
        checkout: Date?,
        context: Context
    ): MultiUnitOfferPresentationItem {
        // The offerId is compared with the unit's id using ==, so if both are null the row counts
        // as selected.
        val isOfferSelected = offerId == from.id
        val amenitiesText = from.amenities?.amenities?.let {
            app.analytics.OfferTextFormatter.getAmenitiesText(it)
        } ?: ""

        var bedBathGuestsAreaText = ""
        // Each usps entry adds its text in list order. Ids other than the four handled ones add no
        // text.
        from.usps?.forEachIndexed { index, unitParam ->
            when (unitParam.id) {
                "USP_AREA" -> {
                    // Only a Number value counts here. It is truncated with toInt, so 42.7 shows
                    // as 42 followed by the unit label. Nothing is added if the value or the unit
                    // is missing.
                    val value = (unitParam.value as? ValueType.Number)?.value
                    val unit = unitParam.unit
                    if (value != null && unit != null) {
                        val unitName = app.analytics.TextFormatter.unitLabel(context, unit)
                        bedBathGuestsAreaText += "${value.toInt()} $unitName"
                    }
                }
                "USP_BED_ROOM" -> {
                    val value = (unitParam.value as? ValueType.Number)?.value?.toInt()
                    if (value != null) {
                        // The count both selects the plural form and fills the format argument, so
                        // 1 and 3 may use different strings.
                        bedBathGuestsAreaText += context.resources.getQuantityString(R.plurals.bedrooms_format, value, value)
                    }
                }
                "USP_BATH_ROOM" -> {
                    val value = (unitParam.value as? ValueType.Number)?.value?.toInt()
                    if (value != null) {
                        bedBathGuestsAreaText += context.resources.getQuantityString(R.plurals.bathrooms_format, value, value)
                    }
                }
                "USP_PEOPLE" -> {
                    val value = (unitParam.value as? ValueType.Number)?.value?.toInt()
                    if (value != null) {
                        bedBathGuestsAreaText += context.resources.getQuantityString(R.plurals.guest_count, value, value)
                    }
                }
            }
            // A separator is appended after every entry whose index is not the last, whether or
            // not that entry added any text.
            if (index != from.usps.size - 1) bedBathGuestsAreaText += " • "
        }

        val dailyPriceText = app.analytics.TextFormatter.formatDefaultCurrency(from.price?.daily)
        // The total price appears only when both dates and a total are present. The daily price is
        // formatted regardless of the dates.
        val totalPriceText = if (checkIn != null && checkout != null && from.price?.total != null) {
            app.analytics.TextFormatter.formatDefaultCurrency(from.price.total)
        } else ""
        // Uses the t field of the first photo, or an empty string when there are no photos or that
        // field is null.
        val thumbUrl = from.photos?.firstOrNull()?.t ?: ""

        // A missing availability flag counts as available.
        val isAvailable = from.available ?: true
        return MultiUnitOfferPresentationItem(
            propertyId = from.id,
            propertyTitle = bedBathGuestsAreaText,
            propertyAmenities = amenitiesText,
            propertyThumbnail = thumbUrl,
            propertyPricePerNight = dailyPriceText,
            propertyTotalPrice = totalPriceText,
            isPropertySelected = isOfferSelected,
            isPropertyAvailable = isAvailable
        )
    }
}
