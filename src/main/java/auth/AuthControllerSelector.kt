/*
 * Routes each auth request to the matching controller, reusing one instance of each kind.
 */
package auth

import androidx.fragment.app.Fragment
import config.BackendConfigManager

class AuthControllerSelector(
    fragment: Fragment,
    backendConfigManager: BackendConfigManager
) {
    /**
     * Both controllers register result launchers on the fragment when they are built, so the
     * selector must be created early in the fragment's lifecycle.
     */
    private val browserController = BrowserAuthController(fragment)
    private val googleOneTapController = GoogleOneTapController(fragment, backendConfigManager)
    fun selectController(authRequest: AuthRequest): AuthController {
        return when (authRequest) {
            is AuthRequest.BrowserBased -> browserController
            AuthRequest.AuthRequestGoogle -> googleOneTapController
        }
    }
}
