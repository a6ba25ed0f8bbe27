/*
 * Recognises /d/... links and hands them to the optional ShareLinkParser; a missing parser or a
 * null parse result gives Unknown, otherwise the result is wrapped as DetailsLink.
 */
package app.deeplink2

import android.net.Uri
import app.deeplink.ShareLinkParser

class DetailsHandler(private val shareLinkParser: ShareLinkParser?) : DeepLinkHandler {
    private fun isDetailsLink(link: Uri): Boolean = link.pathSegments.size >= 2 && link.pathSegments[0] == "d"

    override fun parse(request: LinkRequest): DeepLink {
        val link = request.uri
        if (!isDetailsLink(link)) {
            return DeepLink.Unknown(link)
        }
        return shareLinkParser?.parse(request.uri)?.let { DeepLink.DetailsLink(result = it) } ?: DeepLink.Unknown(request.uri)
    }
}
