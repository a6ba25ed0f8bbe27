/*
 * Turns share links into SharedLink deep links: only a path of exactly redirect/shared qualifies.
 * A null parser result yields Unknown, as does any other URI.
 */
package app.deeplink2

import android.net.Uri
import app.deeplink.ShareLinkParser

class ShareLinkHandler(private val shareLinkParser: ShareLinkParser) : DeepLinkHandler {

    override fun parse(request: LinkRequest): DeepLink =
        when {
            request.uri.isShareLink() -> {
                shareLinkParser.parse(request.uri)?.let(DeepLink::SharedLink) ?: DeepLink.Unknown(request.uri)
            }
            else -> DeepLink.Unknown(request.uri)
        }

    private fun Uri.isShareLink() = pathSegments.size == 2 && pathSegments[0] == "redirect" && pathSegments[1] == "shared"
}
