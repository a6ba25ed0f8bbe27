/*
 * Builds the recent-search and recently-viewed repositories over JSON file stores, fills them, and
 * checks the order in which RecentViewModel lists the entries. Building the repositories a second
 * time reads the files back, which stands in for a new process. Clearing both repositories then
 * leaves the list empty.
 */
package com.brarivia.brarivia.ui.recent.viewmodel

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.recent.RecentSearchRepository
import app.recent.RecentlyViewedOffersRepository
import app.recent3.RecentEntry
import app.storage.JsonFileStore
import app.storage.RecentlySearchedStore
import app.storage.RecentlyViewedStore
import com.brarivia.brarivia.model.RecentlyViewedOffer
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Recent searches and recently viewed offers are kept in JSON files and listed on home (RecentViewModel). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Ten days ahead is 10 times 86,400,000, or 864,000,000 ms from now; the L suffix keeps the
     * product a Long.
     */
    private val inTenDays = Date(System.currentTimeMillis() + 10 * 86_400_000L)
    private val inTwelveDays = Date(System.currentTimeMillis() + 12 * 86_400_000L)

    /**
     * A checkout URL also stamps the current time beside it. Here o3 is the only offer with one,
     * and it is listed first as abandoned.
     */
    private fun viewed(id: String, checkoutUrl: String? = null) = RecentlyViewedOffer(
        "Offer $id", "Tuscany", id, "g-$id", 120f, "EUR", null, inTenDays, inTwelveDays, 2, null, null, null, null, 0, null,
        checkoutUrl, checkoutUrl?.let { System.currentTimeMillis() })

    private fun query(term: String, page: Int? = null) = SearchQuery().apply {
        searchValue = term; regionIds = "28101"; fromDate = inTenDays; toDate = inTwelveDays; pageIndex = page; pageSize = 20
    }

    /**
     * Every call makes new stores, so the repositories it returns read whatever the files hold at
     * that moment.
     */
    private fun repositories() = RecentSearchRepository(RecentlySearchedStore(JsonFileStore(context))) to
        RecentlyViewedOffersRepository(RecentlyViewedStore(JsonFileStore(context)))

    /**
     * Refreshes, then labels each entry by its kind and its id or destination. An unexpected kind
     * falls back to toString, so it still shows in a failing comparison.
     */
    private fun RecentViewModel.listed(): List<String> {
        refresh()
        return state.value.getRecents().map {
            when (it) {
                is RecentEntry.AbandonedOffer -> "abandoned ${it.getOffer().offerId}"
                is RecentEntry.RecentOffer -> "viewed ${it.getOffer().offerId}"
                is RecentEntry.RecentSearch -> "search ${it.getDestination()}"
                else -> "$it"
            }
        }
    }

    @Test
    fun abandonedCheckoutsComeFirstThenViewedOffersThenSearchesAndAllSurviveARestart() {
        val (searches, offers) = repositories()
        offers.addRecentlyViewedOffer(viewed("o1"))
        offers.addRecentlyViewedOffer(viewed("o2"))
        offers.addRecentlyViewedOffer(viewed("o3", checkoutUrl = "https://www.example/c/o3"))
        offers.addRecentlyViewedOffer(viewed("o1"))  // seen again: moves to the front, once
        searches.saveSearch(query("Lake Garda"), null)
        searches.saveSearch(query("Tuscany", page = 3), SearchResultMetadata("s-1", resultCount = 3))
        searches.saveSearch(query("Tuscany"), null)  // the same search again keeps its results metadata

        // o1 appears once and ahead of o2, because seeing it again moved it to the front; Tuscany
        // likewise appears once, as the newest search.
        val expected = listOf("abandoned o3", "viewed o1", "viewed o2", "search Tuscany", "search Lake Garda")
        assertEquals(expected, RecentViewModel(searches, offers).listed())
        val saved = searches.latestSearch!!  // the newest search, which the recommendations start from
        // The newest search was saved with page 3 and page size 20. It is read back as page 0 with
        // no page size, yet it keeps the s-1 metadata from its earlier save.
        assertEquals(listOf(0, null, "s-1"), listOf(saved.searchQuery.pageIndex, saved.searchQuery.pageSize, saved.searchResultMetadata?.searchId))

        // A new process reads the files back (the stores write them in the background).
        val deadline = System.currentTimeMillis() + 5_000
        var reloaded = repositories()
        // The stores write in the background, so the files are re-read every 20 ms until two
        // searches and three offers come back or five seconds pass. Three offers, not four,
        // because o1 was deduplicated.
        while ((reloaded.first.searches.size < 2 || reloaded.second.getOffers().size < 3) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            reloaded = repositories()
        }
        assertEquals(expected, RecentViewModel(reloaded.first, reloaded.second).listed())

        reloaded.first.clearSearches()
        reloaded.second.clearOffers()
        assertEquals(emptyList<String>(), RecentViewModel(reloaded.first, reloaded.second).listed())
    }
}
