/*
 * Holds a price as nullable fields: total and daily amounts, their strike-through counterparts,
 * discount details, nights and ccy.
 */
package com.brarivia.brarivia.data.local.model

import com.brarivia.brarivia.model.search.DiscountType

data class PriceEntity(
   var total: Float?,
   var daily: Float?,
   var strikeThroughTotal: Float?,
   var strikeThroughDaily: Float?,
   val discountType: DiscountType?,
   val discountAmount: Float?,
   val discountPercentage: Float?,
   var isExact: Boolean?,
   var nights: Int?,
   var ccy: String?
)
