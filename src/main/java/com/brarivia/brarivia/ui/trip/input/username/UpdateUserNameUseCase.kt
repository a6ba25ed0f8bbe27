/*
 * Changes the signed-in user's name on the server, then saves it locally. Credentials are checked
 * first, then the update request is sent, then the local config is written. If a step fails, the
 * steps after it are skipped.
 */
package com.brarivia.brarivia.ui.trip.input.username

import app.network.api.UserApi
import app.auth.AuthManager
import com.brarivia.brarivia.data.network.model.request.UpdateUserRequest
import config.DomainManager
import config.UserConfig
import io.reactivex.Completable

class UpdateUserNameUseCase(
    private val userConfig: UserConfig,
    private val domainManager: DomainManager,
    private val userApi: UserApi,
    private val authManager: AuthManager
) {

    fun updateUser(userName: String): Completable {
        // The user and the selected domain are read when updateUser is called, not when the
        // Completable is subscribed.
        val user = userConfig.user
        val updateUserRequest =
            UpdateUserRequest(name = userName, email = user.email, secret = user.secret)
        return authManager.checkAndUpdateCredentials()
            .andThen(
                userApi.updateUser(user.id, updateUserRequest, domainManager.selectedDomain.id.toString())
            )
            .andThen(Completable.fromAction {
                // Runs only after the API call completes, so a failed request leaves the local
                // name as it was.
                userConfig.setUserName(userName)
            })
    }
}
