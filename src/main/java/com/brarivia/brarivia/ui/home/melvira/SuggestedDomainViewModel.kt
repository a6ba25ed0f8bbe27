/*
 * Decides at construction whether to fetch a domain suggestion, publishes the result as LiveData
 * and records the user's answer so later sessions skip the fetch. The init block reads a
 * completion flag and a session count from PreferenceStore. A fetch runs on the io scheduler, and
 * its result is set on the main thread. selectDomain and skipSuggestion both persist the
 * completion flag and reset the state to NoSuggestions. selectDomain also switches the current
 * domain.
 */
package com.brarivia.brarivia.ui.home.melvira

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.monitoring3.OpsMessageHandler
import app.storage.PreferenceStore
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import config.CalendarSelection
import config.DomainManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class SuggestedDomainViewModel(
    private val domainManager: DomainManager,
    private val useCase: SuggestedDomainRepository,
    private val configStore: PreferenceStore
) : ViewModel() {
    /**
     * Holds the fetch subscription, which onCleared clears so that no result is posted after the
     * view model is gone.
     */
    private val disposables = CompositeDisposable()

    private val mutableState = MutableLiveData<SuggestedDomainState>()
    val state: LiveData<SuggestedDomainState> = mutableState

    init {
        val isSuggestionCompleted =
            configStore.getBoolean(PreferenceStore.BooleanKey.DOMAIN_SUGGESTION_COMPLETED)
        val sessionCount = configStore.getInt(PreferenceStore.IntKey.SESSION_COUNT)
        // A suggestion is only fetched during the first session and until the user has answered it
        val shouldCheckSuggestion = !isSuggestionCompleted && sessionCount <= 1
        if (shouldCheckSuggestion) {
            useCase.fetchSuggestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        OpsMessageHandler.handle(
                            OpsMessageBuilder().exception(Exception(it))
                                .level(RemoteLogMessage.Level.Warning)
                                .errorType(RemoteLogMessage.ErrorType.OTHER).build()
                        )
                    },
                    onSuccess = {
                        mutableState.value = it
                    }
                ).addTo(disposables)
        } else {
            // Set synchronously, so observers see NoSuggestions as soon as they attach.
            mutableState.value = SuggestedDomainState.NoSuggestions
        }
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun selectDomain(suggestedDomain: CalendarSelection) {
        // The flag is written first, so the next construction's check sees it as completed.
        configStore.setBoolean(PreferenceStore.BooleanKey.DOMAIN_SUGGESTION_COMPLETED, true)
        domainManager.setCurrentDomain(suggestedDomain)
        mutableState.value = SuggestedDomainState.NoSuggestions
    }

    fun skipSuggestion() {
        configStore.setBoolean(PreferenceStore.BooleanKey.DOMAIN_SUGGESTION_COMPLETED, true)
        mutableState.value = SuggestedDomainState.NoSuggestions
    }
}
