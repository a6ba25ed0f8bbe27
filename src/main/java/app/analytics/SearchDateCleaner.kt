/*
 * Compares each saved search's start date with today's local midnight and clears the dates in
 * place through SearchQueryUtils. The queries passed in are changed.
 */
package app.analytics

import app.extensions.startOfDay
import com.brarivia.brarivia.model.SearchQueryWithSearchMeta
import java.util.Calendar

/**
 * Drops the dates of saved searches whose stay starts before today, so a reopened search does not
 * ask for a past date range; the searches themselves stay.
 */
object SearchDateCleaner {

    @JvmStatic
    fun clearPastDates(searches: List<SearchQueryWithSearchMeta>) {
        val startOfToday = startOfDay(Calendar.getInstance())
        for (search in searches) {
            // A search without a start date is skipped, and a stay starting today is kept, because
            // only dates before midnight count.
            val fromDate = search.searchQuery.fromDate ?: continue
            if (fromDate.before(startOfToday)) {
                SearchQueryUtils.clearDates(search.searchQuery)
            }
        }
    }
}
