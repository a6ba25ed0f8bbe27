/*
 * Pairs a row title with its cost text, both nullable, for CostAdapter.
 */
package app.booking.payment

data class Cost(
  val title: String?,
  val cost: String?
)
