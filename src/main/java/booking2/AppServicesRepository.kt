package booking2

import api.BannerMessageApi
import com.brarivia.brarivia.model.BannerMessage
import io.reactivex.Single

/**
 * The app-wide content served by the backend's app services, such as the banner messages shown on
 * the home screen.
 */
class AppServicesRepository(
    private val bannerMessageApi: BannerMessageApi,
) {
    /** All banners currently published; hiding dismissed ones is up to the caller. */
    fun banners(): Single<List<BannerMessage>> = bannerMessageApi.getBannerMessages()
}
