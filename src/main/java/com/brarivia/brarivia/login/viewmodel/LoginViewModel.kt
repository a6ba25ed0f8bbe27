/*
 * Drives sign-in, either from an AppAuth authorization response or from a Google account, through
 * AuthManager. Each sign-in Completable first gets the post-login steps from resetUserData, then
 * is subscribed by subscribeToSignIn, which publishes Success or Error to stateLiveData. The
 * post-login steps clear and reload trips and bookings, then emit a navigation event. Every
 * subscription goes into one CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package com.brarivia.brarivia.login.viewmodel

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.auth.AuthManager

import app.monitoring3.Monitoring
import app.monitoring3.OpsMessageHandler

import booking2.BookingRepository

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.brarivia.brarivia.AdjustTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.urbanairship.UAirship

import config.InstanceConfig
import config.UserConfig

import monitoring.model.ErrorType as ErrorCategory
import monitoring.model.Level as ErrorLevel
import monitoring.model.ErrorEvent as ErrorReport

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import io.reactivex.schedulers.Schedulers

import usecase.GetTripsUseCase

import livedata.SingleLiveEvent

import login.LoginAction as SignAction

import io.reactivex.Completable

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.CompositeDisposable

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

class LoginViewModel(
    private val getGetTripsUseCase: GetTripsUseCase,
    private val bookingRepository: BookingRepository,
    private val authService: AuthManager,
    private val userConfig: UserConfig,
    private val instanceConfig: InstanceConfig,
) : ViewModel() {

    /**
     * Shared by the sign-in and data-loading subscriptions, so a single clear in onCleared stops
     * all of them.
     */
    private val disposables = CompositeDisposable()
    private val signInState = MutableLiveData<RegistrationState>()
    val stateLiveData: LiveData<RegistrationState> = signInState
    private val _navigationEvents = SingleLiveEvent<NavigationEvent>()
    val navigationEvents: LiveData<NavigationEvent> = _navigationEvents

    /**
     * The doOnComplete steps added by resetUserData sit upstream of observeOn, so they run before
     * the switch to the main thread and before the Success state is set. If any of them throws,
     * the error lambda runs instead.
     */
    private fun Completable.subscribeToSignIn() =
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                {
                    // Only an AuthorizationException supplies a description. Any other throwable
                    // gives null, so Unknown gets no message.
                    val authException = (it as? AuthorizationException)?.errorDescription
                    signInState.value = RegistrationState.Error(
                        LoginError2.Unknown(
                            authException,
                        ),
                    )
                    it.printStackTrace()
                    OpsMessageHandler.handle(
                        OpsMessageBuilder().exception(Exception(it)).level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA).build(),
                    )
                },
                {
                    // userConfig.user is read here, after the sign-in and the post-login steps
                    // have completed.
                    signInState.value =
                        RegistrationState.Success(userConfig.user)
                    AdjustTracker.trackEvent(AdjustTracker.TrackingEvent.Login)
                },
            ).addTo(disposables)

    // after a successful sign-in: refresh bookings, reload user data, update the contact
    private fun Completable.resetUserData() = this
        .doOnComplete { bookingRepository.refreshBookings() }
        .doOnComplete { loadUserData(SignAction.SignIn) }
        .doOnComplete { updateContact() }

    fun updateContact() {
        // A user with an accountId is identified as that contact. Without one, the contact is
        // reset.
        userConfig.user.accountId?.let {
            UAirship.shared().contact.identify(it)
        } ?: run {
            UAirship.shared().contact.reset()
        }
        // isUserSignedIn stores isIAMUser as the text "true" or "false". The two accountId
        // attributes are added only when an accountId exists. Nothing is sent until apply runs.
        UAirship.shared().contact.editAttributes()
            .setAttribute("uuid", instanceConfig.instance.id)
            .setAttribute("userId", userConfig.user.id)
            .setAttribute("isUserSignedIn", userConfig.user.isIAMUser.toString()).also { result ->
                userConfig.user.accountId?.let {
                    result.setAttribute("accountId", it)
                    result.setAttribute("identifierType", "accountId")
                }
            }.apply()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the pending subscriptions so their callbacks no longer write to the LiveData
        // fields afterwards.
        disposables.clear()
    }

    fun onAuthorizationResponse(authorizationResponse: AuthorizationResponse) {
        authService.signInWithAuthorizationResponse(authorizationResponse).resetUserData().subscribeToSignIn()
    }

    fun getSignInIntent(): Intent = authService.getSignInIntent()

    fun signInWithGoogle(account: GoogleSignInAccount?) {
        // A null account and an account without an ID token both end here, with an Error state and
        // no call to authService.
        if (account?.idToken == null) {
            signInState.value =
                RegistrationState.Error(LoginError2.Unknown())
        } else {
            authService.signInWithGoogle(account).resetUserData().subscribeToSignIn()
        }
    }

    companion object {

        fun buildSignInClient(activity: Activity): GoogleSignInClient {
            // This string resource is passed to requestIdToken, and that request is what makes the
            // account carry the idToken checked in signInWithGoogle.
            val token = activity.getString(R.string.signInToken)
            return GoogleSignIn.getClient(
                activity,
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(token)
                    .requestEmail().build(),
            )
        }
    }

    fun loadUserData(signAction: SignAction) {
        // The clearing and fetching subscriptions start independently. Nothing orders clearTrips
        // or clearBookings before getTrips. A failed clear is only reported to Monitoring.
        getGetTripsUseCase.clearTrips().subscribeBy(
            onError = {
                Monitoring.onError(
                    ErrorReport(
                        message = "Could not clear Trips DB",
                        level = ErrorLevel.Error,
                        errorType = ErrorCategory.Data,
                        stackTrace = it.message,
                    ),
                )
            },
        ).addTo(disposables)

        bookingRepository.clearBookings().subscribeBy(
            onError = {
                Monitoring.onError(
                    ErrorReport(
                        message = "Could not clear Bookings DB",
                        level = ErrorLevel.Error,
                        errorType = ErrorCategory.Data,
                        stackTrace = it.message,
                    ),
                )
            },
        ).addTo(disposables)

        // Each emitted trip list sets a navigation event, and the list itself is not used here.
        getGetTripsUseCase.getTrips().subscribeBy(
            onError = { throwable: Throwable ->
                Monitoring.onError(
                    ErrorReport(
                        message = throwable.message.toString(),
                        level = ErrorLevel.Error,
                        errorType = ErrorCategory.Data,
                    ),
                )
            },
            onNext = { trips: List<Trip> ->
                _navigationEvents.value =
                    when (signAction) {
                        // resetUserData always passes SignIn, which yields Back. Any other action
                        // yields Close.
                        SignAction.SignIn -> NavigationEvent.Back
                        else -> NavigationEvent.Close
                    }
            },
        ).addTo(disposables)
    }
}
