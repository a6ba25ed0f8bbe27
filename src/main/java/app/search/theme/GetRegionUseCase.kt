package app.search.theme

import com.brarivia.brarivia.model.RegionData
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Region lookup by id, forwarded from the repository with the threads switched.
 */
class GetRegionUseCase(private val regionRepository: RegionRepository) {

    // Loads in the background and delivers the result on the main thread
    fun getRegion(regionId: Int): Single<RegionData> =
        regionRepository.getRegion(regionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
