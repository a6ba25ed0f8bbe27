/*
 * Drives the sign-in and sign-up view models through LoginActivity against the backend of
 * BackendTestBase, whose received messages the test reads back. The browser sign-in test takes the
 * AppAuth request out of the intent the view model emits, plays the browser itself with OkHttp,
 * and feeds the redirect back as the auth result. It then checks the stored AuthState and the
 * current user. The sign-up tests only watch RegistrationViewModel's state for success or the
 * backend's error message.
 */
package com.brarivia.brarivia.login

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di.BackendTestBase
import app.di.NetworkModule
import app.di.idleUntil
import auth.AuthRequest
import auth.AuthResult
import auth.IdentityProvider
import auth2.AuthState
import auth2.AuthStateManager
import com.brarivia.brarivia.HoliApplication
import com.brarivia.brarivia.data.model.login.RegistrationRequest
import com.brarivia.brarivia.login.ui.LoginFragmentV2
import com.brarivia.brarivia.login.viewmodel.AuthenticationState
import com.brarivia.brarivia.login.viewmodel.LoginError2
import com.brarivia.brarivia.login.viewmodel.LoginViewModelV2
import com.brarivia.brarivia.login.viewmodel.RegistrationState
import com.brarivia.brarivia.login.viewmodel.RegistrationViewModel
import com.brarivia.brarivia.ui.util.data.Lce
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Keycloak sign-in through AppAuth and the browser, against the sign-in stand-in (stubs/backend, AccountRoutes). */
@RunWith(RobolectricTestRunner::class)
class SignInTest : BackendTestBase() {
    /**
     * Runs after every test, so a flag set by one test does not change the login stack another
     * test sees.
     */
    @After
    fun clearRemoteConfig() { FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap()) }

    @Test
    fun browserSignInWithAnAccountSignsTheUserIn() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("iam_with_keycloak" to true))  // the flag, as remote config sets it
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(activity.supportFragmentManager.fragments.any { it is LoginFragmentV2 })  // the Keycloak sign-in stack
        val viewModel = ViewModelProvider(activity)[LoginViewModelV2::class.java]  // the app's Hilt factory, as LoginFragmentV2's
        val events = mutableListOf<AuthenticationState>()
        // Collection starts here, so every state emitted by the calls below lands in events in
        // order.
        activity.lifecycleScope.launch { viewModel.authEvents.collect { events += it } }

        // Read before signing in; the final check expects both the account id and the trip user id
        // to equal this id.
        val person = HoliApplication.getInstance().currentUser.id  // the device's trip person, merged into the account
        // A sign-in that the token endpoint refuses (a code it never issued): its error reaches the backend's monitoring store.
        viewModel.startAuthentication(IdentityProvider.Brarivia)
        // events holds exactly one StartAuthentication here. Its browser intent carries the
        // serialized AuthorizationRequest under the extra "authRequest", which is rebuilt so that
        // a response can be made for it.
        val refused = AuthorizationRequest.jsonDeserialize(((events.single() as AuthenticationState.StartAuthentication).authRequest as AuthRequest.BrowserBased).authorizationIntent.getStringExtra("authRequest")!!)
        // A response for that request with a code the token endpoint never issued, so the code
        // exchange fails.
        viewModel.onAuthResult(Lce.Success(AuthResult.BrowserBased(AuthorizationResponse.Builder(refused).setAuthorizationCode("ac-unknown").build())))
        // Waits, bounded by 20_000, until the failure has reached the monitoring store and the
        // view model has stopped loading, so the second attempt does not overlap the first.
        idleUntil(20_000) { "Authorization exception" in server.received("monitoring.errors") && !viewModel.state.value.isLoading }
        assertTrue(server.received("monitoring.errors"), "Authorization exception" in server.received("monitoring.errors"))
        // Cleared so that single() below sees only the second StartAuthentication.
        events.clear()
        viewModel.startAuthentication(IdentityProvider.Brarivia)
        val intent = ((events.single() as AuthenticationState.StartAuthentication).authRequest as AuthRequest.BrowserBased).authorizationIntent
        val request = AuthorizationRequest.jsonDeserialize(intent.getStringExtra("authRequest")!!)  // AppAuth's extra

        // The browser: the sign-in page, its form sent with an account of data.json, the redirect to the app.
        val browser = OkHttpClient.Builder().followRedirects(false).build()
        val url = request.toUri().toString()
        val page = browser.newCall(Request.Builder().url(url).build()).execute().body!!.string()
        val form = FormBody.Builder().add("username", "anna.weber@example.org").add("password", "anna-pass-1")
        // Each hidden input of the sign-in page is copied into the form, so the post carries the
        // page's own fields besides username and password.
        Regex("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\">").findAll(page).forEach { form.add(it.groupValues[1], it.groupValues[2]) }
        val redirect = browser.newCall(Request.Builder().url(url).post(form.build()).build()).execute().header("Location")!!
        // fromUri reads the redirect's query parameters into a response bound to the same request.
        val response = AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect)).build()
        viewModel.onAuthResult(Lce.Success(AuthResult.BrowserBased(response)))

        // Two events are expected: the StartAuthentication of the second attempt and the outcome
        // of the code exchange.
        idleUntil(20_000) { events.size >= 2 }
        assertEquals(AuthenticationState.SuccessfullyAuthenticated(IdentityProvider.Brarivia), events.last())
        // A fresh AuthStateManager over the same context and Moshi reads what the view model
        // persisted.
        val saved = AuthStateManager(activity.applicationContext, NetworkModule().provideMoshi())  // the app's store, read back
        val state = runBlocking { saved.authState.first() } as AuthState.Authenticated
        val user = HoliApplication.getInstance().currentUser
        assertEquals(state.accessToken, user.accessToken)
        // The device's person id becomes both account id and trip user id, while email and name
        // come from the account.
        assertEquals(listOf(person, person, "anna.weber@example.org", "Anna Weber"), listOf(user.accountId, user.tripUserId, user.email, user.name))
    }

    @Test
    fun signUpSignsTheNewUserIn() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[RegistrationViewModel::class.java]  // as RegistrationFragment's
        viewModel.register(RegistrationRequest(false, "Nora Klein", "nora.klein@example.org", "nora-pass-1"))
        // Success is set only after the trips are reloaded on the main thread, so this wait covers
        // that reload too.
        idleUntil(20_000) { viewModel.state.value is RegistrationState.Success }  // set once the trips are reloaded, on the main thread
        assertEquals("nora.klein@example.org", (viewModel.state.value as? RegistrationState.Success)?.user?.email)
    }

    @Test
    fun signUpWithATakenEmailShowsTheBackendsMessage() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[RegistrationViewModel::class.java]  // as RegistrationFragment's
        viewModel.register(RegistrationRequest(false, "Anna Weber", "anna.weber@example.org", "another-pass-1"))
        idleUntil(20_000) { viewModel.state.value is RegistrationState.Error }
        // The backend's message reaches the state unchanged inside LoginError2.Unknown.
        assertEquals(RegistrationState.Error(LoginError2.Unknown("An account with this e-mail address already exists.")), viewModel.state.value)
    }
}
