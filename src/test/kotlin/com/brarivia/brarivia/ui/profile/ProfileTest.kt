/*
 * Runs the main activity against a BackendServer that is started once for the class. It signs in
 * through the app's own AuthManager, which it takes from the generated component. Each test then
 * reads the profile tab's visible texts or taps the account sheet's buttons, and waits for every
 * change with idleUntil. One test sets the iam_with_keycloak remote config default, and
 * clearRemoteConfig empties that after every test.
 */
package com.brarivia.brarivia.ui.profile

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.auth.AuthManager
import app.di.idleUntil
import app.di.tap
import backend.BackendServer
import com.brarivia.brarivia.HoliApplication
import com.brarivia.brarivia.R
import com.brarivia.brarivia.login.LoginActivity
import com.brarivia.brarivia.login.LoginFragment
import com.brarivia.brarivia.login.ui.LoginFragmentV2
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** After an e-mail sign-in the profile tab shows the signed-in user's e-mail and name; signing out clears them. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Collects the texts of all shown TextViews under the view, depth first in child order. A view
     * that is not shown adds nothing, and neither do its children, so hidden panels never put
     * texts into the checks.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The e-mail sign-in as the login sheet makes it (AuthService through the app's component), then its success. */
    private fun signIn(main: InstalledBottomBarActivity) {
        val component = HoliApplication.getInstance().generatedComponent()
        // The component's authManager accessor is called by reflection, which gives the same
        // instance the app uses. If the accessor is missing, the call throws
        // NoSuchMethodException.
        val authManager = component.javaClass.getDeclaredMethod("authManager").apply { isAccessible = true }.invoke(component) as AuthManager
        // test() subscribes at once and records the outcome; the next lines wait for it and then
        // require it to be a completion.
        val signIn = authManager.signInWithPassword("anna.weber@example.org", "anna-pass-1").test()
        idleUntil(20_000) { signIn.isTerminated }
        signIn.assertComplete()
        main.showLoginSuccess()
    }

    @Test
    fun profileShowsTheSignedInUser() {
        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        main.showProfileTab()
        // This is a lambda, not a value: each call looks up the profile fragments again and
        // re-reads their texts. That way the polls see the views as they are after sign-in and
        // after sign-out.
        val shown = { main.supportFragmentManager.fragments.filterIsInstance<ProfileHostFragment>().flatMap { texts(it.requireView()) } }

        signIn(main)
        idleUntil(20_000) { "anna.weber@example.org" in shown() }
        assertTrue(shown().toString(), shown().containsAll(listOf("anna.weber@example.org", "Anna")))

        main.findViewById<View>(R.id.signOutButton).performClick()  // the panel's sign-out, then the dialog's
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Sign-out counts as done once the e-mail is gone; the next assertion also checks that the
        // name went with it.
        idleUntil(20_000) { "anna.weber@example.org" !in shown() }
        assertTrue(shown().toString(), shown().none { it == "anna.weber@example.org" || it == "Anna" })
    }

    /** At phone size the account sheet shows its buttons: the profile tab's "Sign in" opens it with Google sign-in, a signed-in user's with sign-out. */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun accountSheetShowsItsButtonsOnScreen() {
        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        main.showProfileTab()
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileHostFragment>().single().requireView()
        // The sign-in button is polled until it is shown and has a height, so the tap lands on a
        // laid-out view.
        idleUntil { profile.findViewById<View>(R.id.signInButton).run { isShown && height > 0 } }
        tap(profile.findViewById(R.id.signInButton))
        // Each call waits for a LoginFragment to be attached and returns it; single() throws if
        // there is none or more than one.
        val sheet = { idleUntil { main.supportFragmentManager.fragments.any { it is LoginFragment } }; main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single() }
        tap(sheet().requireView().findViewById<ViewGroup>(R.id.signInButton).getChildAt(0))  // Google's button, which takes its taps
        // The Google button's tap shows up as an activity started from the main activity.
        assertTrue(shadowOf(main).nextStartedActivity != null)
        // The sheet is dismissed so that the wait after sign-in can tell when no LoginFragment is
        // left.
        sheet().dismiss()

        signIn(main)
        idleUntil { main.supportFragmentManager.fragments.none { it is LoginFragment } }
        main.openLogin("search_bar")  // as the header's avatar opens it for a signed-in user
        tap(sheet().requireView().findViewById(R.id.signOutButton))
        val confirm = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        idleUntil { confirm.height > 0 }
        tap(confirm)
        idleUntil(20_000) { !HoliApplication.getInstance().currentUser.isIAMUser }
        assertTrue(!HoliApplication.getInstance().currentUser.isIAMUser)
    }

    /**
     * Emptying the defaults after each test keeps one test's Keycloak flag from reaching the
     * others.
     */
    @After
    fun clearRemoteConfig() { FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap()) }

    /** With iam_with_keycloak on, a signed-out user's profile tab offers sign-in (it showed only a spinner), which opens the Keycloak sign-in. */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun keycloakProfileOfASignedOutUserOffersSignIn() {
        // The flag is set before the activity is built, so the profile tab is made with it in
        // place.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("iam_with_keycloak" to true))
        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        main.showProfileTab()
        val signIn = main.supportFragmentManager.fragments.filterIsInstance<ProfileHostFragment>().single().requireView().findViewById<View>(R.id.signInButton)
        idleUntil { signIn.isShown && signIn.height > 0 }  // shown and laid out
        assertTrue("${signIn.isShown} ${signIn.width}x${signIn.height}", signIn.isShown && signIn.height > 0)
        tap(signIn)
        // The LoginActivity is built from the intent that the sign-in tap started, and its
        // fragments show which sign-in it chose.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(login.supportFragmentManager.fragments.any { it is LoginFragmentV2 })  // the Keycloak sign-in
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            // One server serves the whole class. Port 0 lets the system pick a free port, and the
            // server's address goes into the brarivia.backend system property.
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
