package app.auth

import android.os.Looper
import backend.BackendServer
import com.brarivia.brarivia.HoliApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login screen's e-mail sign-in (AuthService: AppAuth's password grant, https only) against the https sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class PasswordSignInTest {
    @Test
    fun passwordSignInSignsTheUserIn() {
        val app = HoliApplication.getInstance()
        val component = app.generatedComponent()  // DaggerAppComponent: its authManager(), as the login view models get it
        val authManager = component.javaClass.getDeclaredMethod("authManager").apply { isAccessible = true }.invoke(component) as AuthManager
        val person = app.currentUser.id  // the device's trip person, merged into the account

        val signIn = authManager.signInWithPassword("anna.weber@example.org", "anna-pass-1").test()
        val deadline = System.currentTimeMillis() + 20_000
        while (!signIn.isTerminated && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        signIn.assertComplete()
        val user = app.currentUser
        assertTrue(user.isIAMUser)  // the token is saved
        assertEquals(listOf(person, "anna.weber@example.org", "Anna"), listOf(user.id, user.email, user.name))
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = BackendServer.start("127.0.0.1", 0, true)
            System.setProperty("brarivia.backend", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            System.clearProperty("brarivia.backend")
            server.stop()
        }
    }
}
