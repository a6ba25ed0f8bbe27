package com.brarivia.brarivia.ui.home.recommendation

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.recent.RecentSearchRepository
import app.storage.JsonFileStore
import app.storage.RecentlySearchedStore
import app.storage.SearchRecommendationCache
import backend.BackendServer
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

/** Job 24: home recommends offers for the latest search (RecommendationApi) and keeps that search in SearchRecommendationCache. */
@RunWith(RobolectricTestRunner::class)
class RecommendationsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun recentSearches() = RecentSearchRepository(RecentlySearchedStore(JsonFileStore(context)))

    @Test
    fun homeRecommendsOffersForTheLatestSearch() {
        recentSearches().saveSearch(SearchQuery().apply {
            searchValue = "Tuscany"; regionIds = "28101"; adults = 2
            fromDate = Date(System.currentTimeMillis() + 40 * 86_400_000L); toDate = Date(System.currentTimeMillis() + 45 * 86_400_000L)
        }, SearchResultMetadata("s-1", resultCount = 3))
        idleUntil { recentSearches().latestSearch != null }  // the store writes in the background

        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        val shown = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<RecommendationsFragment>().flatMap { texts(it.requireView()) } }
        // data.json: nobody searched under this search's subscriber, so the best rated offers come first: Villa Lago Blu (98).
        idleUntil { "Villa Lago Blu" in shown() }
        assertTrue(shown().toString(), "Villa Lago Blu" in shown())
        idleUntil { SearchRecommendationCache(JsonFileStore(context)).getItem() != null }
        assertEquals("s-1", SearchRecommendationCache(JsonFileStore(context)).getItem()?.searchResultMetadata?.searchId)
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = BackendServer.start(0)
            System.setProperty("brarivia.backend", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            System.clearProperty("brarivia.backend")
            server.stop()
        }
    }
}
