/*
 * Declares theme region lookups and ski resort search.
 */
package api

import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRiaSearchResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ThemeSearchApi {

    /**
     * A null parentRegionId is dropped from the query, so the request carries only themeId.
     */
    @GET("search/v1/themes/regions")
    fun getThemeRegions(
        @Query("themeId") themeId: String,
        @Query("parentRegionId") parentRegionId: Long?
    ): Single<List<RegionWithCount>>

    /**
     * regionId and pageSize are always sent. pageIndex and every rating weight are nullable and
     * omitted when null. A call with only regionId = 5 and pageSize = 20 sends just
     * regionId=5&pageSize=20.
     */
    @GET("search/v1/themes/search/ski")
    fun searchSkiResorts(
        @Query("regionId") regionId: Long,
        @Query("pageSize") pageSize: Int,
        @Query("pageIndex") pageIndex: Int?,
        @Query("sizeRating") sizeRating: Float?,
        @Query("slopeVariety") slopeVariety: Float?,
        @Query("parking") parking: Float?,
        @Query("gastronomy") gastronomy: Float?,
        @Query("apresSki") apresSki: Float?,
        @Query("snowReliability") snowReliability: Float?,
        @Query("familyFriendly") familyFriendly: Float?,
        @Query("beginnerFriendly") beginnerFriendly: Float?,
        @Query("advancedFriendly") advancedFriendly: Float?
    ): Single<PelvoRiaSearchResponse>
}
