/*
 * Creates a new SearchUpdateFetcher on each create call, all sharing one SearchApi.
 */
package app.search2

import api.SearchApi

class SearchUpdateFactory(
    private val searchApi: SearchApi
) {
    fun create(): SearchUpdateFetcher {
        return SearchUpdateFetcher(searchApi)
    }
}
