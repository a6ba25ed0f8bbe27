/*
 * Asks the server to suggest a domain.
 */
package api

import com.brarivia.brarivia.data.model.SuggestedDomainDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface DomainSuggestApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL.
     */
    @GET("/domain/suggest")
    fun suggestDomain(@Query("useWebDomain") useWebDomain: Boolean): Single<SuggestedDomainDto>
}
