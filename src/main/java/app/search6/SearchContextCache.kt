package app.search6

import com.brarivia.brarivia.model.SearchQuery

class SearchContextCache {

	private val contexts = hashMapOf<String, SearchContext>()

	/**
	 * Keyed by uuid, so a later query with the same uuid gets the first context and its original
	 * query.
	 */
	fun getSearchContext(searchQuery: SearchQuery): SearchContext {
		return contexts.getOrPut(searchQuery.uuid) {
			SearchContext(searchQuery)
		}
	}

	fun getSearchContextForKey(key: String): SearchContext {
		return contexts.getOrPut(key) {
			SearchQuery()
			SearchContext()
		}
	}

	/**
	 * A null key is ignored.
	 */
	fun removeSearchContext(key: String?) {
		if (key == null) {
			return
		}
		contexts.remove(key)
	}
}
