/*
 * Thin layer over FilterListMapper: one call loads the filters for a search, and the other maps a
 * filter list to screen sections.
 */
package usecase

import app.filter.FilterItem
import app.filter2.FilterListMapper
import app.state.AlternativeDatesState
import com.brarivia.brarivia.data.domain.filter.Filter
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.model.search.FilterResult
import io.reactivex.Single

/**
 * Loads the filters offered for a search and turns them into the filter screen's sections.
 */
class FilterUseCase(private val filterListMapper: FilterListMapper) {

    /**
     * No schedulers are applied here, unlike in the trip use cases.
     */
    fun getFilterForSearchCriteria(searchCriteria: SearchCriteria): Single<FilterResult> =
        filterListMapper.loadFilters(searchCriteria)

    /**
     * Null when the mapping fails.
     */
    fun toFilterItems(filtersList: List<Filter>?): List<FilterItem>? =
        (filterListMapper.mapFilters(filtersList) as? AlternativeDatesState.Success)?.value
}
