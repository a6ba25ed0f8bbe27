/*
 * These tests cover the suggested-website prompt. SuggestedDomainViewModel turns the answer from
 * SuggestedDomainRepository into a state, and selectDomain saves the chosen domain through
 * DomainManager. Before each test the RxJava io scheduler is replaced by trampoline, and it is
 * reset afterwards, so repository work runs on the calling thread and only main-looper posts need
 * idling. FakeSuggestApi counts its calls, which lets the first test prove that a made choice
 * stops a later view model from asking again. The second test feeds the repository one answer at a
 * time and checks which answers become NoSuggestions and which errors propagate.
 */
package com.brarivia.brarivia.ui.home.melvira

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.DomainSuggestApi
import app.storage.SharedPreferencesStore
import com.brarivia.brarivia.data.exception.Http204NoContentException
import com.brarivia.brarivia.data.model.SuggestedDomainDto
import config.CalendarSelection
import config.DomainManager
import config.LanguageManager
import config.SelectionResult
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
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
class SuggestedDomainViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Stand-in for the backend's /domain/suggest endpoint. */
    private class FakeSuggestApi(private val answer: Single<SuggestedDomainDto>) : DomainSuggestApi {
        // This counts suggestDomain calls. Every call returns the same Single, so each caller gets
        // the same answer.
        var calls = 0
        override fun suggestDomain(useWebDomain: Boolean): Single<SuggestedDomainDto> = answer.also { calls++ }
    }

    @Before
    fun runIoWorkInline() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun firstSessionOffersTheSuggestedWebsiteAndChoosingItSwitchesOnce() {
        val domains = DomainManager(context)
        // The backend suggests for the app's language (CommonQueryInterceptor's locale): on a fresh install the device's (en-US here).
        assertEquals(SelectionResult.English, LanguageManager(context, domains).currentLanguage())
        val api = FakeSuggestApi(Single.just(SuggestedDomainDto(domainId = 3, country = "IT")))
        val prefs = SharedPreferencesStore(context)
        val viewModel = SuggestedDomainViewModel(domains, SuggestedDomainRepository(domains, api), prefs)
        shadowOf(Looper.getMainLooper()).idle()
        // Suggestion holds the current domain first and the suggested one second. Germany is the
        // current domain on this fresh install.
        assertEquals(SuggestedDomainState.Suggestion(CalendarSelection.Germany, CalendarSelection.Italy), viewModel.state.value)

        viewModel.selectDomain(CalendarSelection.Italy)
        // A new DomainManager reads the stored value, which shows the choice was persisted rather
        // than only held in memory.
        assertEquals(CalendarSelection.Italy, DomainManager(context).currentDomain)
        assertEquals(SuggestedDomainState.NoSuggestions, viewModel.state.value)

        val nextTime = SuggestedDomainViewModel(domains, SuggestedDomainRepository(domains, api), prefs)
        // The new view model shares the same domains and prefs. It starts at NoSuggestions without
        // fetching again, as the call count of 1 shows.
        assertEquals(SuggestedDomainState.NoSuggestions, nextTime.state.value)
        assertEquals(1, api.calls)
    }

    @Test
    fun noContentUnknownOrCurrentWebsiteGiveNoSuggestionOtherErrorsPass() {
        // Each fetch uses a fresh DomainManager, so the current domain is the one a fresh install
        // has.
        fun fetch(answer: Single<SuggestedDomainDto>) =
            SuggestedDomainRepository(DomainManager(context), FakeSuggestApi(answer)).fetchSuggestion()
        val none = SuggestedDomainState.NoSuggestions
        // A 204 response maps to NoSuggestions rather than to an error.
        assertEquals(none, fetch(Single.error(Http204NoContentException())).blockingGet())
        // An answer whose id and country match no known website gives no suggestion.
        assertEquals(none, fetch(Single.just(SuggestedDomainDto(99, "XX"))).blockingGet())
        // This answer names the current website, Germany as asserted in the first test, so there
        // is nothing to suggest.
        assertEquals(none, fetch(Single.just(SuggestedDomainDto(1, "DE"))).blockingGet())
        // Any other failure passes through. test() records the error rather than throwing as
        // blockingGet would.
        fetch(Single.error(IOException("offline"))).test().assertError(IOException::class.java)
    }
}
