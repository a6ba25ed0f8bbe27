/*
 * A mutable holder for an optional name, area, bedroom and guest counts, type and descriptions.
 */
package com.brarivia.brarivia.data.local.model

data class DetailsEntity(
    var name: String?,
    var area: UnitValueEntity?,
    var bedroomsCount: Int?,
    var guestsCount: Int?,
    var apartmentType: String?,
    var longName: String?,
    var description: String?
)
