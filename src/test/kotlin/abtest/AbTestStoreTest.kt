/*
 * Robolectric tests for AbTestStore over the A/B test SharedPreferences file. One checks that
 * active tests persist from one store instance to the next, and that a stored override decides an
 * AbTestVariant's label. The other checks that the preferences the app's initializer receives are
 * that same file. Both read the file through the prefs field.
 */
package abtest

import analytics2.RemoteConfig
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brarivia.brarivia.TestHoliApplication
import com.brarivia.brarivia.initializer.ABTestConfigInitializer
import com.brarivia.brarivia.initializer.InitializerEntryPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AbTestStoreTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("com.brarivia.brarivia.AB_TEST_PREFERENCES", Context.MODE_PRIVATE)

    @Test
    fun activeTestsPersistAndAStoredOverrideDecidesTheVariant() {
        // Seeded with a name no AbTest matches; the later assertion shows it does not come back
        // among the active tests. commit writes synchronously, before the next step reads.
        prefs.edit().putStringSet("active_tests", setOf("retired_test")).commit()
        val test = AbTest.SEARCH_LIST_ADD_DATES
        AbTestStore(prefs).addActiveTest(test)
        // A second store on the same file, so the check sees what was persisted rather than one
        // instance's memory.
        val store = AbTestStore(prefs)
        assertEquals(setOf(test), store.getActiveTests())

        val remote = RemoteAbTestConfig(RemoteConfig.getInstance()).getVariant(test)
        store.setOverride(test, "NEW")
        val overridden = AbTestVariant(test, remote, store.getOverride(test), true)
        assertTrue(overridden.isNew())
        assertEquals("app_search_list_add_dates_v2-NEW", overridden.getLabel())

        // With the override cleared, the variant takes the remote value, which here yields the
        // base label.
        store.setOverride(test, null)
        val plain = AbTestVariant(test, remote, store.getOverride(test), true)
        assertFalse(plain.isNew())
        assertEquals("app_search_list_add_dates_v2-base", plain.getLabel())
    }

    /** The app's start hands the A/B test store the A/B test preferences (the local variants keep the other file). */
    @Test
    @Config(application = TestHoliApplication::class)
    fun theAppsStoreKeepsItsTestsInTheAbTestPreferences() {
        val initializer = ABTestConfigInitializer()
        InitializerEntryPoint.getEntryPoint(ApplicationProvider.getApplicationContext()).injectAbTestConfig(initializer)
        AbTestStore(initializer.sharedPreferences).addActiveTest(AbTest.SEARCH_LIST_ADD_DATES)  // as the start builds its store
        assertEquals(setOf(AbTest.SEARCH_LIST_ADD_DATES), AbTestStore(prefs).getActiveTests())
    }
}
