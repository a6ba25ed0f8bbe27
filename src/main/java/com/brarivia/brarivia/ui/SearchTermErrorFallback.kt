/*
 * Error handler for a landing deep link that falls back to a plain text search.
 */
package com.brarivia.brarivia.ui

import android.net.Uri
import com.brarivia.brarivia.AnalyticsTracker
import app.analytics.LinkFamilyUtils

@Suppress("detekt.TooGenericExceptionCaught", "detekt.SwallowedException")
internal class SearchTermErrorFallback(private val uri: Uri, private val activity: BottomBarActivity) : (Throwable) -> Unit {
    /**
     * The throwable is ignored. The failure is recorded with the URI, the second and third path
     * segments are taken as the search term and the geo id, and a text search runs in the search
     * tab if a search fragment is returned.
     */
    override fun invoke(it: Throwable) {
        AnalyticsTracker.trackTransitionWithExtra(
            "deeplink",
            "landing",
            "search_term_translated",
            "error:$uri"
        )
        val searchTerm: String = LinkFamilyUtils.getSecondSegment(uri)
        val geoId: String = LinkFamilyUtils.getThirdSegment(uri)
        activity.openSearchTab()
        (activity.getSearchFragment())?.searchByText(searchTerm, geoId)
    }
}
