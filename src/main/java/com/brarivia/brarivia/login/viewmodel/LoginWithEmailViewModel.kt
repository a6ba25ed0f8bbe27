/*
 * Checks the email and password input, then signs the user in through the auth manager. On success
 * it refreshes bookings, wipes and refetches trips, and updates the Airship contact. Progress and
 * results reach the UI as RegistrationState values posted to a LiveData, and every login call
 * posts Loading first. All Rx subscriptions share one CompositeDisposable, which is cleared when
 * the view model is cleared.
 */
package com.brarivia.brarivia.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AuthManager
import booking2.BookingRepository
import com.urbanairship.UAirship
import config.InstanceConfig
import config.UserConfig
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import monitoring.model.ErrorType as Category
import monitoring.model.ErrorEvent
import monitoring.model.Level as Severity
import net.openid.appauth.AuthorizationException
import app.monitoring3.Monitoring
import usecase.GetTripsUseCase
import validation.EmailValidator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class LoginWithEmailViewModel(
    private val getGetTripsUseCase: GetTripsUseCase,
    private val bookingRepository: BookingRepository,
    private val authService: AuthManager,
    private val userConfig: UserConfig,
    private val instanceConfig: InstanceConfig
) : ViewModel() {

    /**
     * Every subscription is added here so that onCleared can dispose of all of them at once.
     */
    private val disposables = CompositeDisposable()
    private val mutableState = MutableLiveData<RegistrationState>()
    /**
     * Observers get a read-only view, so only this class can post states.
     */
    val state: LiveData<RegistrationState> = mutableState

    companion object {
        private val TAG = LoginViewModel::class.java.simpleName
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    private fun wipeTripsAndNotify() {
        // Trips are wiped first and then fetched again; Success is posted only after the fetch
        // succeeds, and any failure is logged and posted as an error.
        getGetTripsUseCase.clearTrips().andThen(getGetTripsUseCase.get())
            .subscribeBy(onError = {
                ExceptionLogger(it)
                mutableState.postValue(RegistrationState.Error(LoginError2.Unknown(null)))
            }, onSuccess = {
                mutableState.postValue(RegistrationState.Success(userConfig.user))
            })
            .addTo(disposables)
    }

    /**
     * Links the Airship contact to the signed-in account and writes device and user attributes. It
     * runs as a completion side effect of a successful login.
     */
    private fun updateAirshipContact() {
        val userId = userConfig.user.accountId

        if (userId != null) {
            // Associate channel with user account id if available
            UAirship.shared().contact.identify(userId)
        } else {
            // But release it if not
            UAirship.shared().contact.reset()
        }

        // The attributes are collected on one editor and committed together by the apply call at
        // the end.
        val contactEditor = UAirship.shared().contact.editAttributes()
            .setAttribute("uuid", instanceConfig.device.id)
            .setAttribute("userId", userConfig.user.id)
            .setAttribute("isUserSignedIn", userConfig.user.isIAMUser.toString())

        val accountId = userConfig.user.accountId
        // The accountId and identifierType attributes are written only when an account id exists.
        // A user without one gets just the three base attributes.
        if (accountId != null) {
            contactEditor.setAttribute("accountId", accountId)
            contactEditor.setAttribute("identifierType", "accountId")
        }

        contactEditor.apply()
    }



    /**
     * The checks run in order, so only the first failing rule is reported and sign-in starts only
     * when every check passes.
     */
    fun login(email: String, password: String) {
        mutableState.postValue(RegistrationState.Loading)

        if (email.isBlank() || !EmailValidator.isValidEmail(email)) {
            mutableState.postValue(RegistrationState.Error(LoginError2.InvalidUsername))
        } else if (password.isBlank()) {
            mutableState.postValue(RegistrationState.Error(LoginError2.EmptyPassword))
        } else if (password.length < 6) {
            mutableState.postValue(RegistrationState.Error(LoginError2.ShortPassword))
        } else {

            // The three doOnComplete actions run in the order listed after sign-in completes. They
            // are placed before observeOn, so they run on the thread that signals completion
            // rather than on the main thread. There is no onComplete handler, so Success is posted
            // later, by wipeTripsAndNotify.
            authService.signInWithPassword(email, password)
                    .doOnComplete { bookingRepository.refreshBookings() }
                .doOnComplete { wipeTripsAndNotify() }
                .doOnComplete { updateAirshipContact() }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        val errorMessage = if (it is AuthorizationException) {
                            // Only an AuthorizationException supplies a description for the user;
                            // any other error yields Unknown(null). Every error is still sent to
                            // Monitoring with its full stack trace.
                            it.errorDescription
                        } else {
                            null
                        }
                        mutableState.postValue(
                            RegistrationState.Error(
                                LoginError2.Unknown(
                                    errorMessage
                                )
                            )
                        )
                        Monitoring.onError(
                            ErrorEvent(
                                message = "Could not login",
                                level = Severity.Error,
                                errorType = Category.Data,
                                stackTrace = it.stackTraceToString(),
                                tags = listOf("login"),
                                method = "login"
                            )
                        )
                    }
                )
                .addTo(disposables)
        }
    }
}
