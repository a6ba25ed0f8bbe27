/*
 * Checks an email address and asks the auth repository to start password recovery. Progress and
 * results are exposed as ResetPasswordState values through LiveData: Loading first, then a
 * validation error, Success carrying the email, or an Unknown error. The Rx subscription is
 * tracked in a CompositeDisposable that is cleared along with the view model.
 */
package com.brarivia.brarivia.login.viewmodel

import login.repository.AuthRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarivia.brarivia.data.exception.LoginException
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.monitoring3.OpsMessageHandler
import validation.EmailValidator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class RecoverPasswordViewModel(
        private val loginUseCase: AuthRepository
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val mutableState = MutableLiveData<ResetPasswordState>()
    val state: LiveData<ResetPasswordState> = mutableState

    companion object {
        private val TAG = RecoverPasswordViewModel::class.java.simpleName
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Executes logic to reset password for the given email.
     * Results, success or failure, are delivered to the active listeners.
     */
    fun recoverPassword(email: String) {
        mutableState.postValue(ResetPasswordState.Loading)

        // A blank or malformed address is rejected locally, and no recovery request is made.
        if (email.isBlank() || !EmailValidator.isValidEmail(email)) {
            mutableState.postValue(ResetPasswordState.Error(LoginError2.InvalidUsername))
        } else {
            // The request runs on the io scheduler and its result is delivered on the main thread.
            // Success is posted only when the source completes.
            loginUseCase.requestPasswordRecovery(email)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    mutableState.postValue(ResetPasswordState.Error(LoginError2.Unknown(
                        (it as? LoginException)?.message
                    )))
                    it.printStackTrace()
                    val message = OpsMessageBuilder()
                        .exception(Exception(it))
                        .level(RemoteLogMessage.Level.Error)
                        .errorType(RemoteLogMessage.ErrorType.DATA)
                        .build()
                    OpsMessageHandler.handle(message)
                }, onComplete = {
                    mutableState.postValue(ResetPasswordState.Success(email))
                })
                .addTo(disposables)
        }
    }
}
