/*
 * Carries extra data for urgency hints as a sealed hierarchy. Its one subtype holds a region name
 * and a booked percentage, both non-null strings compared field by field, so the percentage is
 * whatever text the caller supplies, not a number.
 */
package app.search.model

sealed class UrgencyExtras {
    class RegionBookedOutExtras(
        private val regionName: String,
        private val bookedPercentage: String,
    ) : UrgencyExtras() {
        fun getBookedPercentage(): String = bookedPercentage

        fun getRegionName(): String = regionName

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RegionBookedOutExtras) return false
            if (regionName != other.regionName) return false
            if (bookedPercentage != other.bookedPercentage) return false
            return true
        }

        override fun hashCode(): Int {
            var result = regionName.hashCode()
            result = 31 * result + bookedPercentage.hashCode()
            return result
        }

        override fun toString(): String {
            return "RegionBookedOut(regionName=$regionName, bookedPercentage=$bookedPercentage)"
        }
    }
}
