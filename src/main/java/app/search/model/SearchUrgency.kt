/*
 * Describes one urgency hint by a type, an optional value and optional extras. All three fields
 * take part in equality, hashing and the string form, though only type and extras have getters.
 */
package app.search.model

/**
 * Urgency hint carried by [SearchListItem.UrgencyItem].
 * @param value optional value, may be absent
 */
class SearchUrgency(
    private val type: UrgencyType,
    private val value: String? = null,
    private val extras: UrgencyExtras? = null,
) {
    fun getExtras(): UrgencyExtras? = extras

    fun getType(): UrgencyType = type

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchUrgency) return false
        if (type != other.type) return false
        if (value != other.value) return false
        if (extras != other.extras) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        // Each absent optional adds 0 before the next multiply, so a hint with only a type hashes
        // to the type's hash times 961.
        result = 31 * result + (extras?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchUrgency(type=$type, value=$value, extras=$extras)"
    }

    enum class UrgencyType {
        TAG_URGENCY_ADD_DATES,

        TAG_URGENCY_REGION_SATURDAY,

        TAG_URGENCY_REGION_BOOKED_OUT,

        TAG_URGENCY_REGION_SHORT_STAY,
    }
}
