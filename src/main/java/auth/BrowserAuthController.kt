/*
 * Runs a browser-based authorization intent and suspends the caller until the fragment's activity
 * result arrives. authenticate stores the coroutine continuation in a field and launches the
 * intent through a launcher registered at construction. handleResult later resumes that stored
 * continuation with a success or an error. Because the continuation is one shared field, each call
 * replaces it, so a result resumes only the most recent caller.
 */
package auth

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import com.brarivia.brarivia.ui.util.data.Lce as Resource

class BrowserAuthController(
    fragment: Fragment
) : AuthController {

    private var continuation: CancellableContinuation<Resource<AuthResult, AuthError>>? = null

    private var pendingRequest: AuthRequest.BrowserBased? = null

    /**
     * Registration happens at construction, which AndroidX permits only before the fragment is
     * started.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleResult(it) }

    private fun handleResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                try {
                    val response = AuthorizationResponse.fromIntent(result.data!!)
                    val ex = AuthorizationException.fromIntent(result.data)
                    // AppAuth puts either a response or an exception into the returned intent, and
                    // a response takes precedence when present.
                    if (response != null) {
                        continuation?.resume(Resource.Success(AuthResult.BrowserBased(response)))
                    } else if (ex != null) {
                        continuation?.resume(Resource.Error(AuthError(ex)))
                    }
                } catch (ex: Exception) {
                    // Any parsing failure, including absent result data, becomes a Failed error.
                    continuation?.resume(Resource.Error(AuthError(ex)))
                }
            }
            Activity.RESULT_CANCELED -> {
                continuation?.resume(Resource.Error(AuthError(Exception("Cancelled"), AuthError.AuthErrorType.Cancelled)))
            }
            else -> {
                // Any other result code is reported as a generic Failed error.
                continuation?.resume(Resource.Error(AuthError(Exception("Login Failed"))))
            }
        }
    }

    override suspend fun authenticate(authRequest: AuthRequest): Resource<AuthResult, AuthError> {
        if (authRequest !is AuthRequest.BrowserBased) {
            throw IllegalArgumentException("wrong controller argument")
        }
        pendingRequest = authRequest
        return suspendCancellableCoroutine { cont ->
            continuation = cont
            try {
                activityLauncher.launch(authRequest.authorizationIntent)
            } catch (ex: ActivityNotFoundException) {
                // No activity can handle the intent, so the call resumes at once with an error
                // instead of waiting for a result.
                cont.resume(Resource.Error(AuthError(ex)))
            }
            cont.invokeOnCancellation { ex ->
                if (ex != null) {
                    Resource.Error(AuthError(ex))
                }
            }
        }
    }
}
