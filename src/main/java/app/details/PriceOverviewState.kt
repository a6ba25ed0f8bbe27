/*
 * Three cases carrying no data, each a singleton object, so a when over them needs no else branch.
 */
package app.details

/**
 * What the price overview of the offer details screen shows: the price details row (Content), the
 * add-dates prompt while no dates are picked (Loading), or nothing (Unavailable).
 */
sealed class PriceOverviewState {
    object Content : PriceOverviewState()
    object Loading : PriceOverviewState()
    object Unavailable : PriceOverviewState()
}
