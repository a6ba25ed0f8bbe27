/*
 * These tests run the whole InstalledBottomBarActivity against the backend set up by
 * BackendTestBase. recommendationsAfterASearch applies a Lake Garda search, waits for its results,
 * goes back to home and returns a lambda. That lambda finds RecommendationsFragment two child
 * fragment levels below the activity, so each call sees the current view. Two tests tap a
 * recommended card, one normally and one after the adapter has been invalidated. The third test
 * waits for popular offers, regions and themes, then opens a theme. SearchRecommendationCache is
 * read through a fresh JsonFileStore to show the search was persisted.
 */
package com.brarivia.brarivia.ui.home.recommendation

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import app.di.BackendTestBase
import app.di.idleUntil
import app.di.texts
import app.storage.JsonFileStore
import app.storage.SearchRecommendationCache
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Home recommends offers for the latest search (RecommendationApi), keeps that search in SearchRecommendationCache
 * and opens a recommended offer; home shows its sections (popular offers, domestic regions, themes) and opens a theme.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendationsTest : BackendTestBase() {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** A search without dates, then back on home: the recommendations section, once it lists the searched region's offers. */
    private fun recommendationsAfterASearch(main: InstalledBottomBarActivity): () -> View {
        // The results appear in the search fragment's child tagged resultsList, which the next
        // line polls.
        main.applySearchQuery(SearchQuery().apply { searchValue = "Lake Garda"; regionIds = "28102" })
        // The results must render before back is pressed, so that home then recommends for this
        // search.
        idleUntil { main.getSearchFragment()!!.childFragmentManager.findFragmentByTag("resultsList")?.view?.let { "Casa Limone" in texts(it) } == true }
        // Back from the results returns to home within the same activity. Idling lets the fragment
        // transaction run.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is looked up again on each call. first throws if no RecommendationsFragment
        // is attached at that moment.
        val section = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<RecommendationsFragment>().first().requireView() }
        // data.json: offers in the searched region, the best rated first: Villa Lago Blu (98).
        idleUntil { "Villa Lago Blu" in texts(section()) }
        return section
    }

    @Test
    fun homeRecommendsOffersForTheLatestSearch() {
        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        val section = recommendationsAfterASearch(main)
        assertTrue(texts(section()).toString(), "Villa Lago Blu" in texts(section()))
        // The cache write can land after the section renders, so it is polled before being read.
        idleUntil { SearchRecommendationCache(JsonFileStore(context)).getItem() != null }
        assertEquals("Lake Garda", SearchRecommendationCache(JsonFileStore(context)).getItem()?.searchQuery?.searchValue)
        // A tap opens the offer.
        section().findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Position 0 is Villa Lago Blu, the best rated offer, and its id travels as the offerId
        // extra of the started activity.
        assertEquals("100202", shadowOf(main).nextStartedActivity.getStringExtra("offerId"))
    }

    /** A tap on a recommended offer while the list awaits its next layout (adapter position -1) is let go. */
    @Test
    fun tapWhileTheListUpdatesIsLetGo() {
        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        // Measuring and laying out at 1000 by 1000 binds view holders, so the holder at position 0
        // can be found.
        val list = recommendationsAfterASearch(main)().findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        // notifyDataSetChanged leaves every holder's adapter position unknown until the next
        // layout, so the card held here now reports -1.
        list.adapter!!.notifyDataSetChanged()
        card.performClick()
        // No activity was started, which shows the click was ignored.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun homeShowsItsSectionsAndOpensATheme() {
        // Only the search fragment is kept. Home is its child tagged home, and the theme page
        // later appears beside it.
        val search = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get().getSearchFragment()!!
        val home = search.childFragmentManager.findFragmentByTag("home")!!.requireView()
        val popularOffers = home.findViewById<ViewGroup>(R.id.popularOffersFragment)
        // The first child of the grid must be visible, not merely present, and the region and
        // theme names must have rendered.
        val shown = { popularOffers.getChildAt(0)?.isShown == true && "Baltic Sea Coast" in texts(home.findViewById(R.id.regionFragmentContainer)) &&
            "Beach" in texts(home.findViewById(R.id.themeBaseFragment)) }
        // data.json: the German website's region, the Baltic Sea Coast, fills the popular offers grid; the first theme is Beach.
        idleUntil(done = shown)
        assertTrue(texts(home).toString(), shown())
        // touchables lists the touchable views inside the theme section, and the first one whose
        // texts contain Beach is tapped.
        home.findViewById<View>(R.id.themeBaseFragment).touchables.first { "Beach" in texts(it) }.performClick()
        // Opening a theme adds a fragment tagged theme to the search fragment's child manager.
        assertTrue(search.childFragmentManager.findFragmentByTag("theme") != null)
    }
}
