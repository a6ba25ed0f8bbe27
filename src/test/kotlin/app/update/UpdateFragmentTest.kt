/*
 * Sets a remote-config minimum version as a default and starts the main activity against a local
 * backend. It then finds the update sheet by tag and checks that its button starts a view intent
 * for the store listing.
 */
package app.update

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.di.LocalBackend
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job: with a remote minimum version above the app's (100002), the main screen asks for the update, which opens the store. */
@RunWith(RobolectricTestRunner::class)
class UpdateFragmentTest {
    @get:Rule val backend = LocalBackend()

    @After fun clearRemoteValues() {
        // Empties the defaults so the raised minimum does not carry into later tests in the same
        // JVM.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    @Test
    fun mainScreenAsksForTheUpdate() {
        // Set as a default, which remote config returns while no fetched value exists.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("min_version" to 100003))
        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("UpdateFragment") as UpdateFragment
        val button = sheet.requireView().findViewById<TextView>(R.id.updateButton)
        assertEquals(main.getString(R.string.app_update_button), button.text.toString())
        button.performClick()
        // The shadow application records the activity started by the click instead of launching
        // it.
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.brarivia.brarivia", store.dataString)
    }
}
