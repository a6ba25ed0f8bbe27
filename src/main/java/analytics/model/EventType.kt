/*
 * Declares the seven kinds an analytics event can have, such as a page view or a search.
 */
package analytics.model

import kotlinx.serialization.Serializable

/**
 * Kind of an analytics event; the constant name is the serialized value.
 */
@Serializable
enum class EventType {
    impressionSnapshot,
    page,
    generic,
    search,
    transition,
    apartmentDetail,
    attribution,
}
