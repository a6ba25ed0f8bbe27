package com.brarivia.brarivia.ui.profile

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.auth.AuthManager
import app.di.idleUntil
import backend.BackendServer
import com.brarivia.brarivia.HoliApplication
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 28: after an e-mail sign-in the profile tab shows the signed-in user's e-mail and name; signing out clears them. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun profileShowsTheSignedInUser() {
        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        main.showProfileTab()
        val shown = { main.supportFragmentManager.fragments.filterIsInstance<ProfileHostFragment>().flatMap { texts(it.requireView()) } }

        // The e-mail sign-in as the login sheet makes it (AuthService through the app's component), then its success.
        val component = HoliApplication.getInstance().generatedComponent()
        val authManager = component.javaClass.getDeclaredMethod("authManager").apply { isAccessible = true }.invoke(component) as AuthManager
        val signIn = authManager.signInWithPassword("anna.weber@example.org", "anna-pass-1").test()
        idleUntil(20_000) { signIn.isTerminated }
        signIn.assertComplete()
        main.showLoginSuccess()
        idleUntil(20_000) { "anna.weber@example.org" in shown() }
        assertTrue(shown().toString(), shown().containsAll(listOf("anna.weber@example.org", "Anna")))

        main.findViewById<View>(R.id.signOutButton).performClick()  // the panel's sign-out, then the dialog's
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil(20_000) { "anna.weber@example.org" !in shown() }
        assertTrue(shown().toString(), shown().none { it == "anna.weber@example.org" || it == "Anna" })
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
