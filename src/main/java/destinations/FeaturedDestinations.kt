/*
 * Fetches featured destinations keyed by region and keeps one region's list, doing the work on the
 * io scheduler and delivering the result on the Android main thread.
 */
package destinations

import com.brarivia.brarivia.model.Location
import config.DomainManager
import api.FeaturedDestinationApi
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class FeaturedDestinations(
    private val featuredDestinationsApi: FeaturedDestinationApi,
    private val domainManager: DomainManager
) {

    /**
     * The fallback region's list is used only when the primary region has no key, and the list is
     * empty when neither region has one.
     */
    fun loadFeaturedDestinations(): Single<List<Location>> = featuredDestinationsApi
        .getFeaturedDestinations()
        .map(::getFeaturedDestinations)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    // Picks the locations for the current region, falling back to the default region.
    private fun getFeaturedDestinations(weeklyRegions: Map<String, List<Location>>): List<Location> =
        weeklyRegions[domainManager.primaryDomain().region] ?: weeklyRegions[domainManager.fallbackDomain().region] ?: emptyList()
}
