/*
 * Recognises /s/... links; a ShareLinkParser result is wrapped as DetailsLink, while a missing
 * parser or a null result still returns SearchLink with the URI rather than Unknown.
 */
package app.deeplink2

import android.net.Uri
import app.deeplink.ShareLinkParser

class ShareHandler(private val shareLinkParser: ShareLinkParser?) : DeepLinkHandler {
    private fun isShareLink(link: Uri): Boolean = link.pathSegments.size >= 1 && link.pathSegments[0] == "s"

    override fun parse(request: LinkRequest): DeepLink {
        val link = request.uri
        if (!isShareLink(link)) {
            return DeepLink.Unknown(link)
        }
        return shareLinkParser?.parse(link)?.let { DeepLink.DetailsLink(result = it) } ?: DeepLink.SearchLink(link = link)
    }
}
