/*
 * Maps the /auth/email-success link to an EmailVerification result read from its
 * verifyLoginEmailSuccess query parameter.
 */
package app.deeplink2

import app.extensions.getIntQueryParameter

class EmailVerificationHandler : DeepLinkHandler {
    override fun parse(request: LinkRequest): DeepLink? {
        // Expected path, e.g. /auth/email-success?verifyLoginEmailSuccess=1
        val uri = request.uri
        val pathSegments = uri.pathSegments
        val emailSuccess = uri.queryParameterNames
        val verificationQueryParam = uri.getIntQueryParameter("verifyLoginEmailSuccess")

        return when {
            pathSegments.size == 2 && pathSegments[0] == "auth" && pathSegments[1] == "email-success" -> {
                // A missing value gives Unknown; any number is accepted, but only 1 means success,
                // so ?verifyLoginEmailSuccess=0 yields verificationSuccess false.
                when (verificationQueryParam) {
                    null -> DeepLink.Unknown(uri)
                    else -> DeepLink.EmailVerification(verificationSuccess = verificationQueryParam == 1)
                }
            }

            else -> DeepLink.Unknown(uri)
        }
    }
}
