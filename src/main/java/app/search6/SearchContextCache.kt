package app.search6

import com.brarivia.brarivia.model.SearchQuery

class SearchContextProvider {

	private val contexts = hashMapOf<String, SearchContext>()

	/**
	 * Keyed by uuid, so a later query with the same uuid gets the first context and its original
	 * query.
	 */
	fun create(searchQuery: SearchQuery): SearchContext {
		return contexts.getOrPut(searchQuery.uuid) {
			SearchContext(searchQuery)
		}
	}

	fun get(key: String): SearchContext {
		return contexts.getOrPut(key) {
			SearchQuery()
			SearchContext()
		}
	}

	/**
	 * The context kept for the key, or null; unlike get, nothing is created.
	 */
	fun find(key: String): SearchContext? = contexts[key]

	/**
	 * A null key is ignored.
	 */
	fun release(key: String?) {
		if (key == null) {
			return
		}
		contexts.remove(key)
	}
}
