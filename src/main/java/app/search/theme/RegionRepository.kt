package app.search.theme

import api.RegionApi
import com.brarivia.brarivia.model.RegionData
import vp.t_2

class RegionRepository(private val regionsApi: RegionApi) {

    /**
     * Direct pass-through to the API with no caching or mapping.
     */
    fun getRegion(regionId: Int): t_2<RegionData> = regionsApi.getRegion(regionId)
}
