/*
 * Common contract for running any sign-in flow and awaiting its outcome.
 */
package auth

import com.brarivia.brarivia.ui.util.data.Lce as Resource

interface AuthController {
    suspend fun authenticate(authRequest: AuthRequest): Resource<AuthResult, AuthError>
}
