/*
 * Delegates the selection to the region view model: it reads the selected list there and forwards
 * add and remove calls.
 */
package app.theme.ski2

import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import com.brarivia.brarivia.ui.search.themes.ski.regiondetail.viewmodel.SkiThemeRegionViewModel

/**
 * Resort selection kept in the region view model, so it survives the list being rebuilt.
 */
class ResortListState(
    private val viewModel: SkiThemeRegionViewModel
) : SkiThemeRegionsListController {

    /**
     * Matches resorts by id, not by equality; a selection that is still unset reads as not
     * selected.
     */
    override fun isResortSelected(resort: PelvoRia): Boolean =
        viewModel.getSelectedResorts().value?.any { it.id == resort.id } == true

    override fun selectResort(resort: PelvoRia) = viewModel.addSelectedResort(resort)

    override fun deselectResort(resort: PelvoRia) = viewModel.removeSelectedResort(resort)
}
