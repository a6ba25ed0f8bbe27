/*
 * Resets a password: resetPassword validates the new password locally, then sends it with the
 * token through the repository off the main thread. The reply is mapped to Success or Error on the
 * main thread. State is exposed read-only through LiveData, and subscriptions are disposed when
 * the view model is cleared.
 */
package com.brarivia.brarivia.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarivia.brarivia.data.exception.LoginException
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.monitoring3.OpsMessageHandler
import login.repository.AuthRepository

class ResetPasswordViewModel(private val loginUseCase: AuthRepository) : ViewModel() {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private val mutableState = MutableLiveData<ResetPasswordState>()
    val state: LiveData<ResetPasswordState>
        get() = mutableState

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Loading is published before validation, so a rejected password shows Loading then Error.
     * Blank is checked before length, so an empty string reports EmptyPassword, not ShortPassword.
     */
    fun resetPassword(password: String, token: String) {
        mutableState.value = ResetPasswordState.Loading

        if (password.isBlank()) {
            mutableState.value = ResetPasswordState.Error(LoginError2.EmptyPassword)
            return
        }

        if (password.length < 6) {
            mutableState.value = ResetPasswordState.Error(LoginError2.ShortPassword)
            return
        }

        // reset on the io scheduler, deliver the result on the main thread
        loginUseCase
            .resetPassword(password, token)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeBy(
                {
                    // Only a LoginException supplies a message; the failure is also printed and
                    // reported as a DATA error.
                    val message = (it as? LoginException)?.message
                    mutableState.value = ResetPasswordState.Error(LoginError2.Unknown(message))
                    it.printStackTrace()
                    OpsMessageHandler.handle(
                        OpsMessageBuilder().exception(Exception(it)).level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA).build(),
                    )
                },
            ) {
                // Receiving a reply is not enough: only statusCodeValue 0 counts as success, and
                // any other value becomes Error with no message.
                if (it.statusCodeValue == 0) {
                    mutableState.value = ResetPasswordState.Success()
                } else {
                    mutableState.value = ResetPasswordState.Error(LoginError2.Unknown(null))
                }
            }
            .addTo(disposables)
    }
}
