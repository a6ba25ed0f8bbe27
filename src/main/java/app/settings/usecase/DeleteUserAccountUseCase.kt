/*
 * Asks the user API to delete the account and maps its success flag to either a Result of true or
 * a failure.
 */
package app.settings.usecase

import app.network.api.UserApi

class DeleteUserAccountUseCase(private val userApi: UserApi) {

    suspend operator fun invoke(): Result<Boolean> {
        val result = userApi.deleteUser()

        // Errors thrown by deleteUser are not caught here and reach the caller.
        return if (result.isSuccessful) {
            Result.success(true)
        } else {
            Result.failure(Exception("Could not delete user account!"))
        }
    }
}
