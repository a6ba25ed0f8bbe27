/*
 * Contract for signing in from one of four credential sources and for keeping stored credentials
 * usable; every operation except getSignInIntent returns an RxJava Completable, so callers learn
 * only success or an error, never a value.
 */
package app.auth

import android.content.Intent
import app.auth.AuthService.OAuthToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import io.reactivex.Completable
import net.openid.appauth.AuthorizationResponse

/**
 * Signs the user in (OAuth token, authorization response, Google or password) and keeps the
 * stored credentials valid.
 */
interface AuthManager {

    fun getSignInIntent(): Intent

    fun signInWithOAuthToken(token: OAuthToken): Completable

    fun signInWithAuthorizationResponse(authorizationResponse: AuthorizationResponse): Completable

    fun signInWithGoogle(account: GoogleSignInAccount): Completable

    fun signInWithPassword(email: String, password: String): Completable

    fun checkAndUpdateCredentials(): Completable
}
