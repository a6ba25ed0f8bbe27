/*
 * Fetches ski regions and paged ski resorts from the theme search API. Both calls subscribe on the
 * IO scheduler and deliver results on the Android main thread, so callers can update views
 * directly from their subscribers.
 */
package theme2

import api.ThemeSearchApi
import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import com.brarivia.brarivia.data.domain.theme.ThemeId
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRiaSearchResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SkiThemeRepository(
    private val searchThemesApi: ThemeSearchApi,
) {

    /**
     * Leaving parentRegionId null forwards null to the regions request.
     */
    fun getRegions(
        themeId: ThemeId = ThemeId.Ski,
        parentRegionId: Long? = null,
    ): Single<List<RegionWithCount>> {
        // The regions request always uses the ski theme, whatever themeId is passed.
        return searchThemesApi.getThemeRegions("SKI", parentRegionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only regionId and pageIndex are required; pageSize defaults to 10, and each rating filter
     * left null is forwarded as null, so for example passing just parking = 3f sends that one
     * filter with every other filter null.
     */
    fun getSkiResorts(
        regionId: Long,
        pageIndex: Int,
        pageSize: Int = 10,
        parking: Float? = null,
        sizeRating: Float? = null,
        slopeVariety: Float? = null,
        gastronomy: Float? = null,
        apresSki: Float? = null,
        snowReliability: Float? = null,
        familyFriendly: Float? = null,
        beginnerFriendly: Float? = null,
        advancedFriendly: Float? = null,
    ): Single<PelvoRiaSearchResponse> {
        // Named arguments keep the many same-typed Float filters from being swapped.
        return searchThemesApi.searchSkiResorts(
            regionId = regionId,
            pageSize = pageSize,
            pageIndex = pageIndex,
            sizeRating = sizeRating,
            slopeVariety = slopeVariety,
            parking = parking,
            gastronomy = gastronomy,
            apresSki = apresSki,
            snowReliability = snowReliability,
            familyFriendly = familyFriendly,
            beginnerFriendly = beginnerFriendly,
            advancedFriendly = advancedFriendly,
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
