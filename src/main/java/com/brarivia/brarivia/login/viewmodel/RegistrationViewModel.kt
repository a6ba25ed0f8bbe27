/*
 * Registers a new account and signs the user in, exposing progress as LiveData. register validates
 * the request locally, then calls the repository off the main thread. On success the response
 * becomes an OAuth token; signIn passes it to the auth manager, which refreshes bookings and
 * reloads trips. State becomes Success only once the trips reload, and a failure at any stage sets
 * an Error state. Every subscription goes into one disposable bag, which is cleared with the view
 * model.
 */
package com.brarivia.brarivia.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AuthService.OAuthToken
import app.auth.AuthManager
import booking2.BookingRepository
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.data.exception.LoginException
import com.brarivia.brarivia.data.model.login.RegistrationRequest
import com.brarivia.brarivia.data.model.login.RegistrationResponse
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import config.UserConfig
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.monitoring3.OpsMessageHandler
import login.repository.AuthRepository
import usecase.GetTripsUseCase
import validation.InputValidator
import java.util.Date

class RegistrationViewModel(
    private val loginUseCase: AuthRepository,
    private val getGetTripsUseCase: GetTripsUseCase,
    private val authService: AuthManager,
    private val bookingRepository: BookingRepository,
    private val userConfig: UserConfig,
) : ViewModel() {

    /**
     * Holds every subscription started here so onCleared can dispose them; clear() leaves the bag
     * usable.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Written with setValue, so writes must happen on the main thread; each pipeline observes on
     * the main thread before writing.
     */
    private val mutableState = MutableLiveData<RegistrationState>()
    val state: LiveData<RegistrationState>
        get() = mutableState

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Publishes Loading first, then either a validation Error or the network call. Checks run in
     * order, so the first failing field decides the error: a blank name with a short password
     * yields EmptyName.
     */
    fun register(registrationRequest: RegistrationRequest) {
        mutableState.value = RegistrationState.Loading

        if (registrationRequest.name.isBlank()) {
            mutableState.value = RegistrationState.Error(LoginError2.EmptyName)
            return
        }

        if (registrationRequest.username.isBlank() ||
            !InputValidator.isValidUsername(registrationRequest.username)
        ) {
            mutableState.value = RegistrationState.Error(LoginError2.InvalidUsername)

            return
        }

        // Only length is checked: a five-character password gives ShortPassword, while six
        // characters, even spaces, go on to the server call.
        if (registrationRequest.password.length < 6) {
            mutableState.value = RegistrationState.Error(LoginError2.ShortPassword)
            return
        }
        // register on the io scheduler, deliver the result on the main thread
        loginUseCase
            .register(registrationRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeBy(
                RegisterErrorHandler(registrationRequest, this),
                RegisterSuccessHandler(registrationRequest, this),
            )
            .addTo(disposables)
    }

    private class RegisterSuccessHandler(
        private val registrationRequest: RegistrationRequest,
        private val model: RegistrationViewModel,
    ) : (RegistrationResponse) -> Unit {

        override fun invoke(response: RegistrationResponse) {
            if (registrationRequest.emailSubscription) {
                AnalyticsTracker.trackNewsletterSignUp("success")
            }
            // expires_in is treated as seconds from now: with 3600 the access token expires
            // 3,600,000 ms after the current time. The refresh expiry is copied as given.
            val oAuthToken = OAuthToken(
                accessToken = response.access_token,
                refreshToken = response.refresh_token,
                accessTokenExpiration = Date(System.currentTimeMillis() + response.expires_in * 1000L),
                idToken = response.idToken,
                scope = response.scope,
                refreshTokenExpiration = response.refreshTokenExpiration,
            )
            // State stays Loading here; Success is set only later, by reloadTrips.
            model.signIn(oAuthToken)
        }
    }

    /**
     * Passed as the onError callback to subscribeBy and runs on the main thread; it records
     * analytics when subscribed and sets the error state.
     */
    private class RegisterErrorHandler(
        private val registrationRequest: RegistrationRequest,
        private val model: RegistrationViewModel,
    ) : (Throwable) -> Unit {

        override fun invoke(it: Throwable) {
            if (registrationRequest.emailSubscription) {
                AnalyticsTracker.trackNewsletterSignUp("error")
            }
            // Only a LoginException supplies its message; any other throwable yields
            // Unknown(null).
            val message = (it as? LoginException)?.message

            model.mutableState.value = RegistrationState.Error(LoginError2.Unknown(message))
        }
    }

    /**
     * Both doOnComplete actions run in order before the hand-off to the main thread, so the
     * bookings refresh is triggered before the trips reload starts. An exception thrown in either
     * action reaches the onError below. subscribeBy supplies only onError, so completion sets no
     * state here.
     */
    private fun signIn(oAuthToken: OAuthToken) {
        // once signed in, refresh the bookings and reload the trips
        authService.signInWithOAuthToken(oAuthToken)
            .doOnComplete { bookingRepository.refreshBookings() }
            .doOnComplete { reloadTrips() }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeBy(
                {
                    // Covers the sign-in failing and either doOnComplete action throwing; the
                    // cause is printed and reported as a DATA error.
                    mutableState.value =
                        RegistrationState.Error(LoginError2.Unknown())
                    it.printStackTrace()
                    OpsMessageHandler.handle(
                        OpsMessageBuilder().exception(Exception(it)).level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA).build(),
                    )
                },
            )
            .addTo(disposables)
    }

    /**
     * Trips are cleared first and fetched only after clearing completes. There is no subscribeOn,
     * so the work starts on the thread signIn completed on.
     */
    private fun reloadTrips() {
        getGetTripsUseCase
            .clearTrips()
            .andThen(getGetTripsUseCase.getTrips())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeBy({
                // Only logs the cause; the next line sets the Error state.
                SignInErrorLogger(it)
                mutableState.value = RegistrationState.Error(LoginError2.Unknown())
            }) {
                // The user is read from UserConfig at this moment, after sign-in has completed.
                mutableState.value =
                    RegistrationState.Success(userConfig.getUser())
            }
            .addTo(disposables)
    }

    /**
     * Failures here are only logged; the caller sets the state.
     */
    private object SignInErrorLogger : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            it.printStackTrace()
            OpsMessageHandler.handle(
                OpsMessageBuilder().exception(Exception(it))
                    .level(RemoteLogMessage.Level.Error)
                    .errorType(RemoteLogMessage.ErrorType.DATA)
                    .build(),
            )
        }
    }
}
