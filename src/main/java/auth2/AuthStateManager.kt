/*
 * Persists the current AuthState as JSON under one key of the auth DataStore and reads it back as
 * a flow. update writes the JSON for Authenticated and removes the key for Unauthenticated.
 * authState maps each stored snapshot back, so a missing key, a null decode or a type mismatch all
 * read as Unauthenticated.
 */
package auth2

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AuthStateManager(context: Context, moshi: Moshi) {
    private val authStateKey = stringPreferencesKey("auth_state")
    @OptIn(ExperimentalStdlibApi::class) private val moshiAdapter = moshi.adapter<AuthState.Authenticated>()
    private val dataStore = context.authDataStore

    /**
     * Re-emits each time the DataStore data changes, including after update.
     */
    val authState: Flow<AuthState> =
        dataStore.data
            .map { it[authStateKey] }
            .map {
                when (it) {
                    null -> AuthState.Unauthenticated
                    else -> {
                        try {
                            moshiAdapter.fromJson(it) ?: AuthState.Unauthenticated
                        } catch (e: JsonDataException) {
                            AuthState.Unauthenticated
                        }
                    }
                }
            }

    suspend fun update(authState: AuthState) {
        dataStore.edit {
            when (authState) {
                is AuthState.Authenticated ->
                    it[authStateKey] = moshiAdapter.toJson(authState)
                AuthState.Unauthenticated -> it.remove(authStateKey)
            }
        }
    }
}
