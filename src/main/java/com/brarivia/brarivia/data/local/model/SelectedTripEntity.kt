/*
 * Holds the same fields as TripEntity plus a selected flag; guests default to 2,
 * numberOfApartments to 0.
 */
package com.brarivia.brarivia.data.local.model

import java.util.Date

data class SelectedTripEntity(
   var id: String,
   var name: String,
   var fromDate: Date?,
   var toDate: Date?,
   var guests: Int = 2,
   var imageUrl: String?,
   var shareId: String,
   var isDefault: Boolean,
   var numberOfApartments: Int = 0,
   var selected: Boolean
)
