package app.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 3: typing in the search tab's destination field lists the matching destinations (SearchApi autocomplete). */
@RunWith(RobolectricTestRunner::class)
class AutocompleteTest {
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun typingListsTheMatchingDestinations() {
        val activity = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.getSearchFragment()!!.showSuggestions()
        val fragment = activity.getSearchFragment()!!.childFragmentManager.findFragmentByTag("suggestions")!!
        fragment.requireView().findViewById<EditText>(R.id.editTextSearchLocation).setText("tusc")
        val list = { texts(fragment.requireView().findViewById(R.id.suggestionsRecyclerView)) }
        val deadline = System.currentTimeMillis() + 10_000
        while ("Tuscany, Italy" !in list() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // data.json: Tuscany is the one region whose name holds "tusc".
        assertTrue(list().toString(), "Tuscany, Italy" in list())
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
