/*
 * Models the filter choices a user can make as one sealed hierarchy, so a `when` over
 * FilterSelection can cover every kind without an else branch. The two sealed groups expose shared
 * id, enabled and, for multi choices, name through open properties that each data class overrides.
 * The other kinds carry their own value-specific fields, such as distances, price ranges, counts
 * and ratings. As data classes, selections compare by value, and a change such as toggling enabled
 * is made through copy.
 */
package com.brarivia.brarivia.data.domain.filter

sealed class FilterSelection {

    /**
     * Subclasses forward only id to this constructor, so the base enabled default of true applies
     * unless a subclass overrides enabled.
     */
    sealed class SingleSelection(
        open val id: String,
        open val enabled: Boolean = true
    ) : FilterSelection() {

        /**
         * Has no enabled parameter, so enabled always reads true from the base default; name is an
         * Int, not text.
         */
        data class SortOptionSelection(
            override val id: String,
            val name: Int,
        ) : SingleSelection(id)

        data class BookOnBrariviaSelection(
            override val id: String,
            val name: String,
            override val enabled: Boolean
        ) : SingleSelection(id)

        data class FreeCancellationSelection(
            override val id: String,
            val name: String,
            override val enabled: Boolean
        ) : SingleSelection(id)
    }

    /**
     * All subclasses forward id, name and enabled, so the base properties match the overriding
     * ones.
     */
    sealed class MultiSelection(
        open val id: String,
        open val name: String,
        open val enabled: Boolean = true
    ) : FilterSelection() {

        data class AmenitySelection(
            override val id: String,
            override val name: String,
            override val enabled: Boolean
        ) : MultiSelection(id, name, enabled)

        data class PropertyViewSelection(
            override val id: String,
            override val name: String,
            override val enabled: Boolean
        ) : MultiSelection(id, name, enabled)

        data class PropertyTypeSelection(
            override val id: String,
            override val name: String,
            override val enabled: Boolean
        ) : MultiSelection(id, name, enabled)

        data class PaymentSelection(
            override val id: String,
            override val name: String,
            override val enabled: Boolean
        ) : MultiSelection(id, name, enabled)

        data class NearByRegionSelection(
            override val id: String,
            override val name: String,
            override val enabled: Boolean,
        ) : MultiSelection(id, name, enabled)

        data class NearBySkiRegionSelection(
            override val id: String,
            override val name: String,
            override val enabled: Boolean,
        ) : MultiSelection(id, name, enabled)

        data class PriceBucketSelection(
            override val id: String,
            override val name: String,
            override val enabled: Boolean,
        ) : MultiSelection(id, name, enabled)
    }

    /**
     * id is a Double, unlike the String ids in the single and multi groups.
     */
    data class DistanceSelection(
        val id: Double,
        val distance: Double,
        val unit: String,
        val enabled: Boolean,
        val type: String
    ) : FilterSelection()

    /**
     * range holds the inclusive lower and upper Float bounds; steps is kept as a separate Int.
     */
    data class PriceSelection(
        val range: ClosedFloatingPointRange<Float>,
        val steps: Int,
        val unit: String,
        val enabled: Boolean
    ) : FilterSelection()

    /**
     * count defaults to 0 when not given.
     */
    data class RoomSelection(
        val id: String,
        val name: String,
        val count: Int = 0,
        val enabled: Boolean
    ) : FilterSelection()

    data class RatingSelection(
        val id: Double,
        val name: String,
        val icon: Int,
        val enabled: Boolean = true
    ) : FilterSelection() {
        /**
         * True only when id is exactly 0.0, so id 3.0 gives false.
         */
        fun showPropertiesWithoutReviews(): Boolean = id == 0.0
    }
}
