/*
 * Identity fields read from a One Tap credential; the picture URL may be absent.
 */
package auth

data class GoogleIdToken(
    val idToken: String,
    val email: String,
    val displayName: String,
    val profilePictureUrl: String?
)
