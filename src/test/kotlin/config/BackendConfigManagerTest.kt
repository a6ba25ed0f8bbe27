package config

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendConfigManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    // As AppModule builds it: a store over the app's shared preferences.
    private fun manager() = BackendConfigManager(BackendConfigStore(context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)))

    @After
    fun clearSetting() {
        System.clearProperty("brarivia.backend")
    }

    @Test
    fun eachEnvironmentGivesItsHostAndAStoredChoiceSurvivesARestart() {
        assertEquals(BackendEnvironment.Type.LIVE, manager().environment.type)
        assertEquals("https://api.vacation-rentals.example/", manager().config.apiUrl)

        manager().updateEnvironment(BackendEnvironment.Type.TEST)
        val restarted = manager().backendConfig
        assertEquals(BackendEnvironment.Type.TEST, restarted.type)
        assertEquals("https://test-api.vacation-rentals.example/", restarted.tripsUrl)
        assertEquals("test-api.vacation-rentals.example", restarted.redirectHost)

        manager().updateEnvironment(BackendEnvironment.Type.DEV)
        assertTrue(manager().config is DevBackendConfig)
        assertEquals("https://develop-api.vacation-rentals.example/", manager().config.searchUrl)
    }

    @Test
    fun theLocalBackendSettingMovesEveryUrlOfTheEnvironmentInForce() {
        manager().updateEnvironment(BackendEnvironment.Type.DEV)
        System.setProperty("brarivia.backend", "http://127.0.0.1:8077/")
        val config = manager().config
        assertEquals(BackendEnvironment.Type.DEV, config.type)
        assertEquals("http://127.0.0.1:8077", config.baseUrl)
        assertEquals("http://127.0.0.1:8077/", config.searchUrl)
    }
}
