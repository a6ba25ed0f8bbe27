/*
 * Contract every handler implements: take a LinkRequest and return a DeepLink, or null.
 */
package app.deeplink2

interface DeepLinkHandler {
    fun parse(request: LinkRequest): DeepLink?
}
