/*
 * Validates a typed user name, sends it through UpdateUserNameUseCase and exposes the outcome as
 * Lce states. Each change to currentViewState is posted to viewState, which UserNameInputActivity
 * observes. The work runs on the io scheduler and results are delivered on the main thread.
 * Subscriptions are disposed when the ViewModel is cleared.
 */
package com.brarivia.brarivia.ui.trip.input.username

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.monitoring3.OpsMessageHandler
import com.brarivia.brarivia.ui.util.data.Lce
import kotlin.properties.Delegates

class UserNameInputViewModel(private val updateUserNameUseCase: UpdateUserNameUseCase) :
    ViewModel() {

    private val disposables = CompositeDisposable()

    private val mutableViewState =
        MutableLiveData<Lce<Unit, UserNameError>>()
    val viewState: LiveData<Lce<Unit, UserNameError>>
        get() = mutableViewState

    /**
     * Delegates.observable runs its callback only on assignment, so the initial Loading is never
     * posted. After that, every assignment is posted, including one equal to the previous state.
     */
    private var currentViewState: Lce<Unit, UserNameError> by Delegates.observable(
        Lce.Loading
    ) { _, _, newViewState ->
        mutableViewState.postValue(newViewState)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun updateUserName(name: String) {
        // A whitespace-only name counts as blank and makes no request. Otherwise the trimmed name
        // is sent, so " Ann " is sent as "Ann".
        if (name.isBlank()) {
            setState(Lce.Error(UserNameError.BLANK_USERNAME))
        } else {
            // Each call adds a new subscription without cancelling earlier ones, so repeated taps
            // can start several requests.
            updateUserNameUseCase.updateUser(name.trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onComplete = {
                        setState(Lce.Success(Unit))
                    },
                    onError = {
                        setState(Lce.Error(UserNameError.NETWORK))
                        it.printStackTrace()
                        OpsMessageHandler.handle(
                            OpsMessageBuilder().exception(Exception(it))
                                .level(RemoteLogMessage.Level.Error)
                                .errorType(RemoteLogMessage.ErrorType.DATA)
                                .build()
                        )
                    }
                )
                .addTo(disposables)
        }
    }

    /**
     * Sets state through the delegate so the new value reaches observers.
     */
    private fun setState(newState: Lce<Unit, UserNameError>) {
        currentViewState = newState
    }
}
