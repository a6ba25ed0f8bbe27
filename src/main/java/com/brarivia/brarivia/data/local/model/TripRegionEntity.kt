/*
 * A region record holding a name, keyPhotoUri and availableApartmentCount, plus tripId and
 * tripIdFk; none of its fields may be null.
 */
package com.brarivia.brarivia.data.local.model

data class TripRegionEntity(
    var regionId: Int,
    var name: String,
    var keyPhotoUri: String,
    var availableApartmentCount: Int,
    var tripId: String,
    var tripIdFk: String
)
