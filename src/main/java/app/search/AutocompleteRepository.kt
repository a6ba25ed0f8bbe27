/*
 * Fetches autocomplete suggestions for a search term through SearchApi, running the request on the
 * IO scheduler and delivering the result on the Android main thread.
 */
package app.search

import api.SearchApi
import com.brarivia.brarivia.model.search.AutocompleteResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AutocompleteRepository(
    private val searchApi: SearchApi
) {
    fun autocomplete(searchTerm: String): Single<AutocompleteResponse> = searchApi
        .autocomplete(searchTerm)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
