/*
 * Resolves localized review labels through the injected string provider, from two fixed resources
 * plus one looked up by a built name.
 */
package app.review

import com.brarivia.brarivia.R
import com.brarivia.brarivia.ResourceStringProvider

class ReviewLabels(
    private val stringResourceLoader: ResourceStringProvider
) {
    fun getPositiveLabel(): String {
        return stringResourceLoader.getString(R.string.positive)
    }

    fun getNegativeLabel(): String {
        return stringResourceLoader.getString(R.string.negative)
    }

    fun getRatingDetailLabel(key: String): String {
        // The key is lowercased and prefixed, so key "Clean" resolves the resource named
        // rating_detail_clean.
        return stringResourceLoader.getStringByName("rating_detail_${key.lowercase()}")
    }
}
