/*
 * Signs the user in through Google One Tap and suspends until the flow ends. authenticate stores
 * the continuation, asks the One Tap client to begin sign-in, and on success launches the returned
 * pending intent through a launcher registered at construction. handleSignInResult then turns the
 * returned credential into a GoogleIdToken and resumes the stored continuation. A failure of
 * beginSignIn resumes the continuation captured for that call, while launcher results resume
 * whichever continuation the field holds last.
 */
package auth

import android.content.IntentSender
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import config.BackendConfigManager
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.brarivia.brarivia.ui.util.data.Lce as Resource

class GoogleOneTapController(
    private val fragment: Fragment,
    backendConfigManager: BackendConfigManager
) : AuthController {

    private var continuation: CancellableContinuation<Resource<AuthResult, AuthError>>? = null
    /**
     * requireActivity throws if the fragment is not yet attached, so the controller can only be
     * built after attachment.
     */
    private val oneTapClient = Identity.getSignInClient(fragment.requireActivity())
    /**
     * Offers both saved passwords and Google ID tokens; the token is issued for the backend's
     * client ID, and with auto-select off a single returning account is not signed in without the
     * user choosing it.
     */
    private val signInRequest: BeginSignInRequest = BeginSignInRequest.builder()
        .setPasswordRequestOptions(
            BeginSignInRequest.PasswordRequestOptions.builder()
                .setSupported(true)
                .build()
        )
        .setGoogleIdTokenRequestOptions(
            // Only show accounts previously used to sign in.
            BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                .setSupported(true)
                .setServerClientId(backendConfigManager.config.googleClientId)
                .setFilterByAuthorizedAccounts(true)
                .build()
        )
        .setAutoSelectEnabled(false)
        .build()

    private val signInLauncher: ActivityResultLauncher<IntentSenderRequest> =
        fragment.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { handleSignInResult(it) }

    private fun handleSignInResult(result: ActivityResult) {
        try {
            // Throws ApiException when the intent holds no credential, for example after the user
            // dismisses the sheet.
            val credential = oneTapClient.getSignInCredentialFromIntent(result.data)
            // A missing token or display name becomes an empty string, so a password credential
            // still yields a result; the credential id is used as the email.
            val idToken = credential.googleIdToken ?: ""
            val email = credential.id
            val displayName = credential.displayName ?: ""
            val profilePictureUrl = credential.profilePictureUri?.toString()
            continuation?.resume(Resource.Success(AuthResult.GoogleOneTap(GoogleIdToken(idToken, email, displayName, profilePictureUrl))))
        } catch (ex: ApiException) {
            // A CANCELED status marks the error as Cancelled; every other status becomes a plain
            // Failed error.
            if (ex.statusCode == CommonStatusCodes.CANCELED) {
               continuation?.resume(Resource.Error(AuthError(ex, AuthError.AuthErrorType.Cancelled)))
            } else {
               continuation?.resume(Resource.Error(AuthError(ex)))
            }
        }
    }

    override suspend fun authenticate(authRequest: AuthRequest): Resource<AuthResult, AuthError> {
        if (authRequest !is AuthRequest.AuthRequestGoogle) {
            throw IllegalArgumentException("wrong controller argument")
        }
        return suspendCancellableCoroutine { cont ->
            continuation = cont
            // The listeners are bound to the activity, so Play services removes them once that
            // activity stops.
            oneTapClient.beginSignIn(signInRequest)
                .addOnSuccessListener(
                    fragment.requireActivity(),
                    OneTapListenerAdapter { result ->
                        try {
                            signInLauncher.launch(
                                IntentSenderRequest.Builder(result.pendingIntent.intentSender)
                                    .build()
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            // The pending intent can no longer be sent, so the call ends with an
                            // error.
                            cont.resume(Resource.Error(AuthError(e)))
                        }
                    }
                )
                .addOnFailureListener(fragment.requireActivity(), GoogleOneTapFailureListener(cont))
            cont.invokeOnCancellation { ex ->
                if (ex != null) {
                    Resource.Error(AuthError(ex))
                }
            }
        }
    }

    /**
     * Wraps a Kotlin lambda as the Play services success listener interface.
     */
    private class OneTapListenerAdapter(
        private val function: (BeginSignInResult) -> Unit
    ) : OnSuccessListener<BeginSignInResult> {
        override fun onSuccess(result: BeginSignInResult) {
            function(result)
        }
    }

    /**
     * Ends the captured call with a Failed error whenever beginSignIn fails.
     */
    private class GoogleOneTapFailureListener(
        private val continuation: CancellableContinuation<Resource<AuthResult, AuthError>>
    ) : OnFailureListener {
        override fun onFailure(e: Exception) {
            continuation.resume(Resource.Error(AuthError(e)))
        }
    }
}
