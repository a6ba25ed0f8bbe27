/*
 * Turns raw FilterValue records into the typed FilterSelection variants, one method per variant.
 * Each method reads the value, the name and isEnabled from the record, and uses a fallback when a
 * field is null or of the other variant: an empty string, 0.0 or false. Most methods copy the text
 * value and name straight across. The price bucket method builds its label from the id instead,
 * and the rating method maps a few name codes to fixed labels. The mapper holds no state, so its
 * methods can be called in any order and from any caller.
 */
package app.filter.mapping

import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.filter.FilterNameType
import com.brarivia.brarivia.data.domain.filter.FilterSelection.DistanceSelection
import com.brarivia.brarivia.data.domain.filter.FilterSelection.MultiSelection.AmenitySelection
import com.brarivia.brarivia.data.domain.filter.FilterSelection.MultiSelection.NearByRegionSelection
import com.brarivia.brarivia.data.domain.filter.FilterSelection.MultiSelection.NearBySkiRegionSelection
import com.brarivia.brarivia.data.domain.filter.FilterSelection.MultiSelection.PaymentSelection
import com.brarivia.brarivia.data.domain.filter.FilterSelection.MultiSelection.PriceBucketSelection
import com.brarivia.brarivia.data.domain.filter.FilterSelection.MultiSelection.PropertyTypeSelection
import com.brarivia.brarivia.data.domain.filter.FilterSelection.MultiSelection.PropertyViewSelection
import com.brarivia.brarivia.data.domain.filter.FilterSelection.RatingSelection
import com.brarivia.brarivia.data.domain.filter.FilterSelection.RoomSelection
import com.brarivia.brarivia.data.domain.filter.FilterSelection.SingleSelection.BookOnBrariviaSelection
import com.brarivia.brarivia.data.domain.filter.FilterSelection.SingleSelection.FreeCancellationSelection
import com.brarivia.brarivia.data.domain.filter.FilterValue
import com.brarivia.brarivia.data.domain.filter.FilterValueType
import app.analytics.TextFormatter

/**
 * Has no fields; every result depends only on the arguments of the call.
 */
class FilterSelectionMapper() {

    fun toAmenitySelection(filterValue: FilterValue): AmenitySelection {
        // The safe cast yields null when the value is not a Text variant, so a Decimal value
        // becomes an empty id instead of throwing; the other text-based methods below follow the
        // same pattern.
        val id = (filterValue.value as? FilterValueType.Text)?.value ?: ""
        val name = (filterValue.name as? FilterNameType.Text)?.name ?: ""
        // A null isEnabled counts as not selected.
        val isSelected = filterValue.isEnabled ?: false
        return AmenitySelection(id = id, name = name, enabled = isSelected)
    }

    fun toBookOnBrariviaSelection(filterValue: FilterValue): BookOnBrariviaSelection {
        val id = (filterValue.value as? FilterValueType.Text)?.value ?: ""
        val name = (filterValue.name as? FilterNameType.Text)?.name ?: ""
        val isSelected = filterValue.isEnabled ?: false
        return BookOnBrariviaSelection(id = id, name = name, enabled = isSelected)
    }

    fun toFreeCancellationSelection(filterValue: FilterValue): FreeCancellationSelection {
        val id = (filterValue.value as? FilterValueType.Text)?.value ?: ""
        val name = (filterValue.name as? FilterNameType.Text)?.name ?: ""
        val isSelected = filterValue.isEnabled ?: false
        return FreeCancellationSelection(id = id, name = name, enabled = isSelected)
    }

    fun toNearByRegionSelection(filterValue: FilterValue): NearByRegionSelection {
        val id = (filterValue.value as? FilterValueType.Text)?.value ?: ""
        val name = (filterValue.name as? FilterNameType.Text)?.name ?: ""
        val isSelected = filterValue.isEnabled ?: false
        return NearByRegionSelection(id = id, name = name, enabled = isSelected)
    }

    fun toNearBySkiRegionSelection(filterValue: FilterValue): NearBySkiRegionSelection {
        val id = (filterValue.value as? FilterValueType.Text)?.value ?: ""
        val name = (filterValue.name as? FilterNameType.Text)?.name ?: ""
        val isSelected = filterValue.isEnabled ?: false
        return NearBySkiRegionSelection(id = id, name = name, enabled = isSelected)
    }

    fun toPaymentSelection(filterValue: FilterValue): PaymentSelection {
        val id = (filterValue.value as? FilterValueType.Text)?.value ?: ""
        val name = (filterValue.name as? FilterNameType.Text)?.name ?: ""
        val isSelected = filterValue.isEnabled ?: false
        return PaymentSelection(id = id, name = name, enabled = isSelected)
    }

    /**
     * Ignores filterValue.name and derives the label from the id, which is expected to be a lower
     * and upper bound joined by a dash.
     */
    fun toPriceBucketSelection(filterValue: FilterValue): PriceBucketSelection {
        val id = (filterValue.value as? FilterValueType.Text)?.value ?: ""
        val isSelected = filterValue.isEnabled ?: false
        // An empty id, including one from a non-Text value, gives an empty label, so the split is
        // never run on nothing.
        val name = if (id.isNotEmpty()) {
            // For example, "50-100" splits into ["50", "100"] and becomes a formatted range "50 -
            // 100", while "300" yields a single part and becomes "300 + "; a part that does not
            // parse as a float is passed on as null.
            val strings = id.split("-")
            if (strings.size > 1) {
                "${TextFormatter.formatDefaultCurrency(strings[0].toFloatOrNull())} - ${
                    TextFormatter.formatDefaultCurrency(
                        strings[1].toFloatOrNull()
                    )
                }"
            } else {
                "${TextFormatter.formatDefaultCurrency(strings[0].toFloatOrNull())} + "
            }
        } else {
            ""
        }
        return PriceBucketSelection(id = id, name = name, enabled = isSelected)
    }

    fun toPropertyTypeSelection(filterValue: FilterValue): PropertyTypeSelection {
        val id = (filterValue.value as? FilterValueType.Text)?.value ?: ""
        val name = (filterValue.name as? FilterNameType.Text)?.name ?: ""
        val isSelected = filterValue.isEnabled ?: false
        return PropertyTypeSelection(id = id, name = name, enabled = isSelected)
    }

    fun toPropertyViewSelection(filterValue: FilterValue): PropertyViewSelection {
        val id = (filterValue.value as? FilterValueType.Text)?.value ?: ""
        val name = (filterValue.name as? FilterNameType.Text)?.name ?: ""
        val isSelected = filterValue.isEnabled ?: false
        return PropertyViewSelection(id = id, name = name, enabled = isSelected)
    }

    fun toRatingSelection(filterValue: FilterValue): RatingSelection {
        // Rating ids are Decimal values, unlike most selections here, and default to 0.0 when the
        // value is missing or is text.
        val id = (filterValue.value as? FilterValueType.Decimal)?.value ?: 0.0
        // Only the four listed name codes get a label, so "80" becomes "4.0", while any other
        // code, a null name or a non-Text name gives an empty label.
        val name = when ((filterValue.name as? FilterNameType.Text)?.name) {
            "60" -> "3.0"
            "70" -> "3.5"
            "80" -> "4.0"
            "90" -> "4.5"
            else -> ""
        }
        val isSelected = filterValue.isEnabled ?: false
        return RatingSelection(
            id = id,
            name = name,
            icon = R.drawable.ic_star_filled,
            enabled = isSelected
        )
    }

    fun toRoomSelection(filterValue: FilterValue): RoomSelection {
        val id = (filterValue.value as? FilterValueType.Text)?.value ?: ""
        val name = (filterValue.name as? FilterNameType.Text)?.name ?: ""
        val isSelected = filterValue.isEnabled ?: false
        return RoomSelection(id = id, name = name, enabled = isSelected)
    }

    /**
     * The type is not read from filterValue; the caller supplies it and it is stored unchanged.
     */
    fun toDistanceSelection(filterValue: FilterValue, type: String): DistanceSelection {
        val id = (filterValue.value as? FilterValueType.Decimal)?.value ?: 0.0
        // The distance is taken from a Decimal name, not a Text one, and falls back to 0.0.
        val name = (filterValue.name as? FilterNameType.Decimal)?.name ?: 0.0
        // When the record has no unit, miles are assumed.
        val unit = filterValue.unit ?: "UNIT_MI"
        val isSelected = filterValue.isEnabled ?: false
        return DistanceSelection(
            id = id,
            distance = name,
            unit = unit,
            enabled = isSelected,
            type = type
        )
    }

}
