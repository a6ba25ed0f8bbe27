/*
 * ResortListState implements it by matching resorts by id against the view model's selected list.
 */
package app.theme.ski2

import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia

/**
 * Holds which resorts of the ski region list are ticked; the list reads it on every bind.
 */
interface SkiThemeRegionsListController {
    fun isResortSelected(resort: PelvoRia): Boolean

    fun selectResort(resort: PelvoRia)

    fun deselectResort(resort: PelvoRia)
}
