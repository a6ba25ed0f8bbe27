/*
 * Loads the signed-in user's info and handles logout. checkAuthState sets Loading, reads one auth
 * value and, when authenticated, remembers it and fetches user info, publishing Success or Failure
 * into state. startLogoutViaApi reuses that remembered auth, so it does nothing until
 * checkAuthState has seen Authenticated. Logout results are sent as one-shot tab events:
 * OverviewTab on failure, and DetailsTab after auth is set to Unauthenticated.
 */
package com.brarivia.brarivia.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import booking2.UserInfoRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import auth2.AuthState
import auth2.AuthStateManager
import resource.Failure
import resource.Loading
import resource.Success

class UserInfoViewModel(
    private val userInfoRepository: UserInfoRepository,
    private val authStateManager: AuthStateManager
) : ViewModel() {

    /**
     * Assigned only in checkAuthState and not cleared afterwards.
     */
    private var loggedInState: AuthState.Authenticated? = null
    private val mutableState = MutableStateFlow(UserInfoViewState())
    val state: StateFlow<UserInfoViewState> = this.mutableState
    /**
     * There is no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<ProfileTab>()
    val events: SharedFlow<ProfileTab> = mutableEvents

    private fun logoutFailed() {
        viewModelScope.launch {
            mutableEvents.emit(ProfileTab.OverviewTab)
        }
    }

    private fun logoutSuccessful() {
        viewModelScope.launch {
            authStateManager.update(AuthState.Unauthenticated)
            mutableEvents.emit(ProfileTab.DetailsTab)
        }
    }

    fun checkAuthState() {
        viewModelScope.launch {
            mutableState.emit(state.value.withUserInfo(Loading()))
            // first() takes only the current auth value; later auth changes do not rerun this.
            val authState: AuthState = authStateManager.authState.first()
            when (authState) {
                is AuthState.Authenticated -> {
                    loggedInState = authState
                    try {
                        val userInfo = userInfoRepository.getUserInfo(authState)
                        mutableState.emit(state.value.withUserInfo(Success(userInfo)))
                    } catch (e: Exception) {
                        // A failed fetch also signs the user out before reporting the error.
                        authStateManager.update(AuthState.Unauthenticated)
                        mutableState.emit(state.value.withUserInfo(Failure(e)))
                    }
                }
                AuthState.Unauthenticated -> {
                    mutableState.emit(state.value.withUserInfo(Failure(Exception("Not authenticated"))))
                }
            }
        }
    }

    fun startLogoutViaApi() {
        // The state is captured locally so the coroutine uses the value present at call time.
        val loggedInState = this.loggedInState ?: return
        viewModelScope.launch {
            try {
                // Any exception here emits OverviewTab and skips the success path.
                userInfoRepository.logout(loggedInState)
            } catch (error: Exception) {
                logoutFailed()
                return@launch
            }
            try {
                logoutSuccessful()
            } catch (error: Exception) {
                logoutFailed()
            }
        }
    }
}
