/*
 * Maps unwrapped checkout and payment deep links to DeepLink values: a first path segment of c
 * yields a CheckoutLink and payment yields a PaymentLink, each keyed by the last path segment.
 */
package app.deeplink2

import android.net.Uri
import app.deeplink.DeepLinkUnwrapper

class CheckoutHandler : DeepLinkHandler {
    private fun resolveCheckoutLink(link: Uri): DeepLink {
        val segments = link.pathSegments
        return when {
            // With at least two segments, /c/abc gives CheckoutLink(abc); any other first segment
            // falls through to Unknown.
            segments.size >= 2 && segments[0] == "c" -> {
                val offerId = link.lastPathSegment
                if (offerId != null) {
                    DeepLink.CheckoutLink(offerId = offerId)
                } else {
                    DeepLink.Unknown(link)
                }
            }

            segments.size >= 2 && segments[0] == "payment" -> {
                val paymentSdkId = link.lastPathSegment
                if (paymentSdkId != null) {
                    DeepLink.PaymentLink(uuid = paymentSdkId)
                } else {
                    DeepLink.Unknown(link)
                }
            }

            else -> DeepLink.Unknown(link)
        }
    }

    override fun parse(request: LinkRequest): DeepLink = resolveCheckoutLink(DeepLinkUnwrapper.instance.unwrap(request.uri))
}
