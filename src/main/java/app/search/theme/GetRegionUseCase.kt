package app.search.theme

import com.brarivia.brarivia.model.RegionData
import vp.t_2

/**
 * Region lookup by id, forwarded from the repository with the threads switched.
 */
class GetRegionUseCase(private val regionRepository: RegionRepository) {

    // Loads in the background and delivers the result on the main thread
    fun getRegion(regionId: Int): t_2<RegionData> =
        regionRepository.getRegion(regionId).C(kr.a_2.c()).v(xp.a_2.a())
}
