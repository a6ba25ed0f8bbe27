/*
 * Checks in Robolectric that A/B test state kept in shared preferences outlives the store object.
 * It also checks that a stored override, not the remote value, decides the variant and its label.
 */
package abtest

import analytics2.RemoteConfig
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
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
        // Seeds an earlier entry. The equality check below shows that only the newly added test is
        // reported afterwards.
        prefs.edit().putStringSet("active_tests", setOf("retired_test")).commit()
        val test = AbTest.SEARCH_LIST_ADD_DATES
        AbTestStore(prefs).addActiveTest(test)
        // A second store on the same preferences proves the active test was written, not just held
        // in memory.
        val store = AbTestStore(prefs)
        assertEquals(setOf(test), store.getActiveTests())

        val remote = RemoteAbTestConfig(RemoteConfig.getInstance()).getVariant(test)
        store.setOverride(test, "NEW")
        // With the override "NEW", the variant is new whatever the remote config says, and its
        // label ends in "-NEW".
        val overridden = AbTestVariant(test, remote, store.getOverride(test), true)
        assertTrue(overridden.isNew())
        assertEquals("app_search_list_add_dates_v2-NEW", overridden.getLabel())

        // Clearing the override with null makes the variant fall back to the remote one, which
        // here is the base variant.
        store.setOverride(test, null)
        val plain = AbTestVariant(test, remote, store.getOverride(test), true)
        assertFalse(plain.isNew())
        assertEquals("app_search_list_add_dates_v2-base", plain.getLabel())
    }
}
