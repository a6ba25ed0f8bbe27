/*
 * Fetches the popular destinations list.
 */
package api

import com.brarivia.brarivia.model.Location
import io.reactivex.Single
import retrofit2.http.GET

interface PopularDestinationApi {

    @GET("old/rest/popular-destination")
    fun getPopularDestinations(): Single<List<Location>>
}
