package nps.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import app.di.BackendTestBase
import app.di.idleUntil
import app.profile.SearchResultFragment
import app.storage.AppPrefs
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Back on the search results from an offer, an eligible user gets the NPS sheet; the chosen score and comment reach the backend. */
@RunWith(RobolectricTestRunner::class)
class NpsSurveyTest : BackendTestBase() {
    @Test
    fun submittedScoreReachesBackend() {
        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        AppPrefs.setSessions(main, 3)
        val search = main.getSearchFragment()!!
        search.handleDeepLink(Uri.parse("https://www.travel-site.example/s/Tirol"))
        val results = { search.childFragmentManager.findFragmentByTag("resultsList") as SearchResultFragment? }
        idleUntil { results()?.isResumed == true }
        results()!!.onActivityResult(1007, Activity.RESULT_OK, Intent())  // back from an offer's details
        val sheet = { results()!!.childFragmentManager.fragments.filterIsInstance<NpsBottomSheet>().singleOrNull()?.dialog }
        idleUntil { sheet() != null }
        sheet()!!.findViewById<View>(R.id.npsCheckbox9).performClick()
        idleUntil { sheet()?.findViewById<View>(R.id.buttonNpsFinish)?.isShown == true }
        sheet()!!.findViewById<EditText>(R.id.editTextComment).setText("Great stay")
        sheet()!!.findViewById<View>(R.id.buttonNpsFinish).performClick()
        val received = { JSONArray(server.received("nps")) }
        idleUntil { received().length() > 0 }
        val nps = received().getJSONObject(0)
        assertEquals(9 to "Great stay", nps.getInt("score") to nps.getString("comment"))
    }
}
