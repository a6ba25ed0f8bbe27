/*
 * Declares region lookups keyed by an integer region id.
 */
package api

import com.brarivia.brarivia.data.model.PopularFiltersResponse
import com.brarivia.brarivia.model.RegionData
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RegionApi {

    /**
     * The id goes into the path here and in getRegion. getPredictedRegions sends it as a regionId
     * query parameter and receives a list.
     */
    @GET("old/rest/v6/search/region/{regionId}/popular-filters")
    fun getPopularFilters(@Path("regionId") regionId: Int): Single<PopularFiltersResponse>

    @GET("old/rest/v6/search/region/{regionId}")
    fun getRegion(@Path("regionId") regionId: Int): Single<RegionData>

    @GET("old/rest/v6/search/predicted-regions")
    fun getPredictedRegions(@Query("regionId") regionId: Int): Single<List<RegionData>>
}
