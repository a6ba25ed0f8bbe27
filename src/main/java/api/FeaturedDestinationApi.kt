/*
 * Loads featured destinations grouped by a string key.
 */
package api

import com.brarivia.brarivia.model.Location
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface FeaturedDestinationApi {

    @GET
    fun getFeaturedDestinations(@Url url: String = FEATURED_DESTINATIONS_URL): Single<Map<String, List<Location>>>

    companion object {
        private const val FEATURED_DESTINATIONS_URL = "https://www.travel-site.example/r/app-staff-picks"
    }
}
