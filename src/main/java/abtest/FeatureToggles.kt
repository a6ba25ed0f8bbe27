/*
 * Declares fixed feature toggles: the search result app rating toggle is created with value false
 * and is exposed both in toggles and through its accessor.
 */
package abtest

import com.brarivia.brarivia.model.FeatureToggle

object FeatureToggles {

    private val searchResultAppRating = FeatureToggle(
        name = "app.search_result_app_rating",
        value = false
    )

    val toggles = listOf(
        searchResultAppRating
    )

    fun isSearchResultAppRatingEnabled(): Boolean {
        return searchResultAppRating.value
    }
}
