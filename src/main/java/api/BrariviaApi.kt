package api

import com.brarivia.brarivia.data.model.feedback.Feedback
import com.brarivia.brarivia.model.CrossJourney
import com.brarivia.brarivia.model.LinkFamily
import com.brarivia.brarivia.model.holidanalytics.HolidalyticShell
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import vp.b_2
import vp.t_2

/**
 * Paths are relative to the service base URL. The three POST calls return b_2, and the link lookup
 * returns t_2 wrapping a LinkFamily.
 */
interface BrariviaApi {

    @POST("old/rest/track/batch")
    fun trackBatch(@Body batch: List<HolidalyticShell>): b_2

    @POST("old/rest/feedback/brarivia")
    fun sendFeedback(@Body feedback: Feedback): b_2

    @POST("old/rest/track/crossjourney")
    fun trackCrossJourney(@Body crossJourney: CrossJourney): b_2

    @GET("old/rest/frontend/domain")
    fun getLinkFamily(@Query("href") url: String, @Query("locale") locale: String,
                      @Query("currency") currency: String): t_2<LinkFamily>
}
