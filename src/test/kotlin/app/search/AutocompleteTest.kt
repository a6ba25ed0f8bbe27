/*
 * Opens the main activity against the shared backend and shows the search tab's suggestions
 * fragment. It then types a partial destination and polls the suggestion list until the expected
 * region appears or ten seconds pass.
 */
package app.search

import android.os.Looper
import android.widget.EditText
import app.di.BackendTestBase
import app.di.texts
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Typing in the search tab's destination field lists the matching destinations (SearchApi autocomplete). */
@RunWith(RobolectricTestRunner::class)
class AutocompleteTest : BackendTestBase() {
    @Test
    fun typingListsTheMatchingDestinations() {
        val activity = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        // Runs the work posted during setup so the search fragment exists.
        shadowOf(Looper.getMainLooper()).idle()
        activity.getSearchFragment()!!.showSuggestions()
        // The fragment must already be registered under the suggestions tag; otherwise the double
        // bang throws.
        val fragment = activity.getSearchFragment()!!.childFragmentManager.findFragmentByTag("suggestions")!!
        fragment.requireView().findViewById<EditText>(R.id.editTextSearchLocation).setText("tusc")
        // Reads the list's texts afresh on each call, since the list is filled after the response
        // arrives.
        val list = { texts(fragment.requireView().findViewById(R.id.suggestionsRecyclerView)) }
        val deadline = System.currentTimeMillis() + 10_000
        while ("Tuscany, Italy" !in list() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // data.json: Tuscany is the one region whose name holds "tusc".
        assertTrue(list().toString(), "Tuscany, Italy" in list())
    }
}
