/*
 * Checks RecoverPasswordViewModel and ResetPasswordViewModel over a real AuthRepository whose
 * AccountApi records every call. The repository takes the API key from BackendConfigManager, and
 * the host and locale from DomainManager and LanguageManager. The tests therefore assert the exact
 * arguments each call received. IO work runs inline on the calling thread, and idling the main
 * looper before reading the state lets the result settle there.
 */
package com.brarivia.brarivia.login.viewmodel

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.AccountApi
import com.brarivia.brarivia.data.exception.LoginException
import com.brarivia.brarivia.data.model.login.PasswordResponse
import com.brarivia.brarivia.data.model.login.RecoverPasswordRequest
import com.brarivia.brarivia.data.model.login.RegistrationRequest
import com.brarivia.brarivia.data.model.login.RegistrationResponse
import com.brarivia.brarivia.data.model.login.ResetPasswordRequest
import config.BackendConfigManager
import config.BackendConfigStore
import config.CalendarSelection
import config.DomainManager
import config.LanguageManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import login.repository.AuthRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordRecoveryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val domains = DomainManager(context)
    private val backend = BackendConfigManager(BackendConfigStore(context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)))

    /** Stand-in for the account backend; records what each call was sent. */
    private class FakeAccountApi(
        private val reset: Single<PasswordResponse> = Single.never(),
        private val recover: Completable = Completable.never(),
    ) : AccountApi {
        // One list per call, holding its arguments in parameter order. The entry is added as soon
        // as the method is called, before anything subscribes.
        val sent = mutableListOf<List<Any>>()
        override fun resetPassword(client_id: String, hostName: String, locale: String, resetPasswordRequest: ResetPasswordRequest) =
            reset.also { sent += listOf(client_id, hostName, locale, resetPasswordRequest) }
        override fun sendPasswordRecovery(client_id: String, hostName: String, locale: String, recoverPasswordRequest: RecoverPasswordRequest) =
            recover.also { sent += listOf(client_id, hostName, locale, recoverPasswordRequest) }
        // Registration is never answered and not recorded.
        override fun register(client_id: String, hostName: String, locale: String, registrationRequest: RegistrationRequest) =
            Single.never<RegistrationResponse>()
    }

    /**
     * Each repository shares the test's DomainManager and BackendConfigManager, so a domain saved
     * in a test is the one the request uses.
     */
    private fun repository(api: AccountApi) = AuthRepository(api, backend, domains, LanguageManager(context, domains))

    /**
     * Runs every task queued on the main looper, so the state is read only after posted work has
     * been done.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Replacing the IO scheduler with trampoline runs work scheduled on Schedulers.io()
     * synchronously. Without it, results could arrive after idle() returns.
     */
    @Before
    fun runIoWorkInline() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    /**
     * Restores the default schedulers so later tests get real threads.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun recoveryMailGoesToTheCurrentWebsiteOnlyForAValidAddress() {
        domains.saveDomain(CalendarSelection.UnitedKingdom)
        val api = FakeAccountApi(recover = Completable.complete())
        val viewModel = RecoverPasswordViewModel(repository(api))

        // This address is rejected with InvalidUsername without reaching the API, as the sent
        // count of 0 confirms.
        viewModel.recoverPassword("anna@example")
        idle()
        assertEquals(ResetPasswordState.Error(LoginError2.InvalidUsername), viewModel.state.value)
        assertEquals(0, api.sent.size)

        viewModel.recoverPassword("anna@example.com")
        idle()
        assertEquals(ResetPasswordState.Success("anna@example.com"), viewModel.state.value)
        // client_id is the configured API key, and the UK domain saved above yields the UK host
        // and the en-GB locale.
        assertEquals(
            listOf(backend.config.apiKey, "gb.travel-site.example", "en-GB", RecoverPasswordRequest("anna@example.com")),
            api.sent.single(),
        )
    }

    @Test
    fun resetChecksThePasswordAndOnlyStatusZeroCountsAsDone() {
        // Builds a fresh view model for each answer, so no state carries over between the four
        // cases.
        fun reset(answer: Single<PasswordResponse>, password: String = "secret1"): ResetPasswordState? {
            val viewModel = ResetPasswordViewModel(repository(FakeAccountApi(reset = answer)))
            viewModel.resetPassword(password, "tok")
            idle()
            return viewModel.state.value
        }
        val done = Single.just(PasswordResponse(null, "OK", 0))
        // A five-character password fails with ShortPassword even though the API would answer OK,
        // while the seven-character default passes the check.
        assertEquals(ResetPasswordState.Error(LoginError2.ShortPassword), reset(done, password = "12345"))
        assertEquals(ResetPasswordState.Success(), reset(done))
        // Only status 0 counts as success: status 400 gives Unknown with a null message, and a
        // LoginException's message is carried into Unknown.
        assertEquals(ResetPasswordState.Error(LoginError2.Unknown(null)), reset(Single.just(PasswordResponse(null, "BAD_REQUEST", 400))))
        assertEquals(ResetPasswordState.Error(LoginError2.Unknown("Link expired")), reset(Single.error(LoginException("Link expired"))))
    }
}
