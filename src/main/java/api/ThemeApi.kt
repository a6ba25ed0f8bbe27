/*
 * Fetches theme lists and ski theme content as RxJava calls.
 */
package api

import com.brarivia.brarivia.data.model.theme.ThemeDto
import com.brarivia.brarivia.data.model.theme.ski.SkiThemeContentDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ThemeApi {

    /**
     * addWebPImages is sent under the query name webp. abTests is a single non-null string, so it
     * is always present.
     */
    @GET("rest/v3/themes")
    fun getThemes(@Query("webp") addWebPImages: Boolean, @Query("locale") locale: String, @Query("abTests") abTests: String): Single<List<ThemeDto>>

    @GET("rest/v3/themes/ski_trip")
    fun getSkiThemeContent(@Query("locale") locale: String): Single<SkiThemeContentDto>
}
