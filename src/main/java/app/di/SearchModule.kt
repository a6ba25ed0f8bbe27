/*
 * Wires the search and recent-history repositories to their API and file-backed stores. Every call
 * constructs fresh objects, so sharing an instance depends on the caller.
 */
package app.di

import android.content.Context
import app.recent.RecentSearchRepository
import app.recent.RecentlyViewedOffersRepository
import api.SearchApi
import app.search5.FilterSearchRepository
import app.search4.SearchFilter
import app.storage.JsonFileStore
import app.storage.RecentlySearchedStore
import app.storage.RecentlyViewedStore

class SearchModule {

    /**
     * Callers see only the SearchFilter type; the concrete FilterSearchRepository stays behind it.
     */
    fun provideSearchRepository(searchApi: SearchApi): SearchFilter =
        FilterSearchRepository(searchApi)

    fun provideRecentlyViewedOfferRepository(
        recentlyViewedOfferStore: RecentlyViewedStore
    ): RecentlyViewedOffersRepository =
        RecentlyViewedOffersRepository(recentlyViewedOfferStore)

    fun provideRecentlySearchedRepository(
        recentlySearchedStore: RecentlySearchedStore
    ): RecentSearchRepository =
        RecentSearchRepository(recentlySearchedStore)

    /**
     * Each store receives its own new JsonFileStore built from the given context, so the two
     * stores never share one.
     */
    fun provideRecentlySearchedStore(context: Context): RecentlySearchedStore =
        RecentlySearchedStore(JsonFileStore(context))

    fun provideRecentlyViewedOfferStore(context: Context): RecentlyViewedStore =
        RecentlyViewedStore(JsonFileStore(context))

}
