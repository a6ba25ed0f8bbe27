/*
 * Failure outcome of a sign-in, carrying its cause and whether the user cancelled.
 */
package auth

data class AuthError(
    val throwable: Throwable,
    val type: AuthErrorType = AuthErrorType.Failed
) {
    enum class AuthErrorType {
        Cancelled,
        Failed
    }
}
