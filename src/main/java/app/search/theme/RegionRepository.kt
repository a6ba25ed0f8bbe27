/*
 * Fetches one region by id straight from RegionApi, with no caching or mapping.
 */
package app.search.theme

import api.RegionApi
import com.brarivia.brarivia.model.RegionData
import io.reactivex.Single

class RegionRepository(private val regionsApi: RegionApi) {

    fun getRegion(regionId: Int): Single<RegionData> = regionsApi.getRegion(regionId)
}
