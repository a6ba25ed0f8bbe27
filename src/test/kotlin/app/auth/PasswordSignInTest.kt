/*
 * Drives a password reset and a sign-in against one backend server shared by the class, started
 * before and stopped after all tests. Each test asks for a recovery mail through the login
 * screen's view model. It then reads the token the server issued and resets with it. Waits use
 * idleUntil until the server or a view model state changes. The first test then signs in with the
 * new password through the app's AuthManager and checks the stored user. The second test reuses a
 * token and expects the backend's error text.
 */
package app.auth

import androidx.lifecycle.ViewModelProvider
import app.di.idleUntil
import backend.BackendServer
import com.brarivia.brarivia.HoliApplication
import com.brarivia.brarivia.login.LoginActivity
import com.brarivia.brarivia.login.viewmodel.LoginError2
import com.brarivia.brarivia.login.viewmodel.RecoverPasswordViewModel
import com.brarivia.brarivia.login.viewmodel.ResetPasswordState
import com.brarivia.brarivia.login.viewmodel.ResetPasswordViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The login screen's e-mail sign-in (AuthService: AppAuth's password grant, https only) against the https sign-in stand-in:
 * a reset with the recovery mail's token succeeds, and the new password signs in.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordSignInTest {
    @Test
    fun passwordSignInSignsTheUserIn() {
        val app = HoliApplication.getInstance()
        val component = app.generatedComponent()  // DaggerAppComponent: its authManager(), as the login view models get it
        // Reflection with isAccessible reaches the component's method whatever its visibility.
        val authManager = component.javaClass.getDeclaredMethod("authManager").apply { isAccessible = true }.invoke(component) as AuthManager
        val person = app.currentUser.id  // the device's trip person, merged into the account

        val models = ViewModelProvider(Robolectric.buildActivity(LoginActivity::class.java).setup().get())  // the app's factory, as the login screens'
        models[RecoverPasswordViewModel::class.java].recoverPassword("anna.weber@example.org")
        // Polls for up to 20 seconds until the server has issued a reset token for the address,
        // since the request runs asynchronously.
        idleUntil(20_000) { server.passwordResetToken("anna.weber@example.org") != null }
        val reset = models[ResetPasswordViewModel::class.java]
        reset.resetPassword("anna-pass-2", server.passwordResetToken("anna.weber@example.org")!!)
        // Waiting until the state leaves Loading covers both outcomes, so the assertion below
        // reports an Error instead of timing out.
        idleUntil(20_000) { reset.state.value != ResetPasswordState.Loading }
        assertEquals(ResetPasswordState.Success(), reset.state.value)

        // test() records the outcome. isTerminated is true after completion or error, and
        // assertComplete then fails on an error.
        val signIn = authManager.signInWithPassword("anna.weber@example.org", "anna-pass-2").test()
        idleUntil(20_000) { signIn.isTerminated }
        signIn.assertComplete()
        val user = app.currentUser
        assertTrue(user.isIAMUser)  // the token is saved
        // The id stays the person id read before sign-in, while the email and name come from the
        // account.
        assertEquals(listOf(person, "anna.weber@example.org", "Anna"), listOf(user.id, user.email, user.name))
    }

    @Test
    fun aResetLinkUsedTwiceShowsTheBackendsMessage() {
        val models = ViewModelProvider(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
        models[RecoverPasswordViewModel::class.java].recoverPassword("lukas.bauer@example.org")
        idleUntil(20_000) { server.passwordResetToken("lukas.bauer@example.org") != null }
        val token = server.passwordResetToken("lukas.bauer@example.org")!!
        val reset = models[ResetPasswordViewModel::class.java]
        // The same token is used twice. The first reset succeeds, and the second yields an Error
        // whose Unknown case carries the backend's message word for word.
        for (expected in listOf(ResetPasswordState.Success(), ResetPasswordState.Error(LoginError2.Unknown("This reset link is invalid or was already used.")))) {
            reset.resetPassword("lukas-pass-2", token)
            idleUntil(20_000) { reset.state.value != ResetPasswordState.Loading }
            assertEquals(expected, reset.state.value)
        }
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            // Port 0 lets the system pick a free port, and baseUrl reports the one chosen.
            server = BackendServer.start("127.0.0.1", 0, true)
            // Publishes the server's base URL as a system property, so code reading that property
            // reaches this server. It is cleared before the server stops.
            System.setProperty("brarivia.backend", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            System.clearProperty("brarivia.backend")
            server.stop()
        }
    }
}
