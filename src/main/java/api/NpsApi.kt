/*
 * Submits a payload for the given uuid as an RxJava call.
 */
package api

import com.brarivia.brarivia.data.model.NpsPayload
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface NpsApi {

    /**
     * Yields the raw ResponseBody without decoding it, so the caller must read or close it.
     */
    @POST("rest/nps/{uuid}")
    fun sendNps(@Path("uuid") uuid: String, @Body npsPayload: NpsPayload, @Header("Authorization") authHeader: String): Single<ResponseBody>

}
