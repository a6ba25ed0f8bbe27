/*
 * Fetches the list of banner messages with a single parameterless GET.
 */
package api

import com.brarivia.brarivia.model.BannerMessage
import io.reactivex.Single
import retrofit2.http.GET

interface BannerMessageApi {

    @GET("rest/v3/messages")
    fun getBannerMessages(): Single<List<BannerMessage>>
}
