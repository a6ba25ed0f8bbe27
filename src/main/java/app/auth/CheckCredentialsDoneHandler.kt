/*
 * Logs a debug line when the construction-time credential check completes.
 */
package app.auth

import android.util.Log

internal object CheckCredentialsDoneHandler : () -> Unit {
    override fun invoke() {
        Log.d("AuthService", "Check and update credentials done")
    }

}
