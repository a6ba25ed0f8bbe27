package auth

import resource.Resource

/**
 * Suspends until the sign-in flow ends and reports success or an error instead of throwing.
 */
interface AuthController {
    suspend fun authenticate(authRequest: AuthRequest): Resource<AuthResult, AuthError>
}
