/*
 * Error handler for a search deep link.
 */
package com.brarivia.brarivia.ui

import android.net.Uri
import com.brarivia.brarivia.AnalyticsTracker

@Suppress("detekt.SwallowedException")
internal class SearchErrorFallback(private val uri: Uri, private val activity: BottomBarActivity) : (Throwable) -> Unit {
    /**
     * The throwable is ignored. The handler records the failure with the URI in the extra value,
     * opens the search tab and gives the URI to the search fragment; if getSearchFragment returns
     * null, only the tab switch happens.
     */
    override fun invoke(it: Throwable) {
        AnalyticsTracker.trackTransitionWithExtra(
            "deeplink",
            "search",
            "search_term_translated",
            "error:$uri"
        )
        activity.openSearchTab()
        (activity.getSearchFragment())?.handleDeepLink(uri)
    }
}
