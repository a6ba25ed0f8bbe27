package app.search4

import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.model.search.FilterResult
import io.reactivex.Single

/**
 * Contract for filtering search results; the work is deferred until the returned Single is
 * subscribed.
 */
interface SearchFilter {

	/**
	 * Filters the results against the provided criteria.
	 *
	 * @param criteria the [SearchCriteria] to filter by
	 * @return a [Single] emitting the resulting [FilterResult]
	 */
	fun filter(criteria: SearchCriteria): Single<FilterResult>
}
