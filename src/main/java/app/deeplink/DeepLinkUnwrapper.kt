/*
 * Pulls out the link carried in the deeplink parameter of a one-segment goto-appstore URI, and
 * returns any other URI unchanged.
 */
package app.deeplink

import android.net.Uri

object DeepLinkUnwrapper {
    val instance get() = this

    fun unwrap(uri: Uri): Uri {
        return if (uri.pathSegments.size == 1 && uri.pathSegments[0] == "goto-appstore" && uri.getQueryParameter(
                "deeplink"
            ) != null
        ) {
            Uri.parse(uri.getQueryParameter("deeplink"))
        } else {
            uri
        }
    }
}
