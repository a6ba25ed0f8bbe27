/*
 * Holds a trip with optional dates and image; guests default to 2 and numberOfApartments to 0.
 */
package com.brarivia.brarivia.data.local.model

import java.util.Date

data class TripEntity(
   var id: String,
   var name: String,
   var fromDate: Date?,
   var toDate: Date?,
   var guests: Int = 2,
   var imageUrl: String?,
   var shareId: String,
   var isDefault: Boolean,
   var numberOfApartments: Int = 0,
)
