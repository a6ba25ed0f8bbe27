/*
 * Maps the /auth/password-reset-success link to a ResetPassword result carrying the success flag
 * and the reset token from the query.
 */
package app.deeplink2

import app.extensions.getIntQueryParameter
import app.extensions.getTrimmedQueryParameter

class PasswordResetHandler : DeepLinkHandler {
    override fun parse(request: LinkRequest): DeepLink? {
        // Expected path, e.g. /auth/password-reset-success?verifyPasswordResetSuccess=1&passwordResetToken=<token>
        val uri = request.uri
        val pathSegments = uri.pathSegments
        // Both query values are read before the path check but only used when the path matches.
        val verificationQueryParam = uri.getIntQueryParameter("verifyPasswordResetSuccess")
        val resetPasswordToken = uri.getTrimmedQueryParameter("passwordResetToken")

        return when {
            pathSegments.size == 2 && pathSegments[0] == "auth" && pathSegments[1] == "password-reset-success" -> {
                // Both parameters must be present, else Unknown; the flag is true only for 1, so
                // ?verifyPasswordResetSuccess=2&passwordResetToken=t gives verificationSuccess
                // false with token t.
                if (verificationQueryParam != null && resetPasswordToken != null) {
                    DeepLink.ResetPassword(
                        verificationSuccess = verificationQueryParam == 1,
                        resetPasswordToken = resetPasswordToken,
                    )
                } else {
                    DeepLink.Unknown(uri)
                }
            }

            else -> DeepLink.Unknown(uri)
        }
    }
}
