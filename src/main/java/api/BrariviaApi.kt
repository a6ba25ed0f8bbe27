package api

import com.brarivia.brarivia.data.model.feedback.Feedback
import com.brarivia.brarivia.model.CrossJourney
import com.brarivia.brarivia.model.LinkFamily
import com.brarivia.brarivia.model.holidanalytics.HolidalyticShell
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Paths are relative to the service base URL. The three POST calls return Completable, and the link lookup
 * returns Single wrapping a LinkFamily.
 */
interface BrariviaApi {

    @POST("old/rest/track/batch")
    fun trackBatch(@Body batch: List<@JvmSuppressWildcards HolidalyticShell>): Completable

    @POST("old/rest/feedback/brarivia")
    fun sendFeedback(@Body feedback: Feedback): Completable

    @POST("old/rest/track/crossjourney")
    fun trackCrossJourney(@Body crossJourney: CrossJourney): Completable

    @GET("old/rest/frontend/domain")
    fun getLinkFamily(@Query("href") url: String, @Query("locale") locale: String,
                      @Query("currency") currency: String): Single<LinkFamily>
}
