/*
 * Handles URIs whose first path segment is "themes": /themes yields the default theme and
 * /themes/abc yields Id("abc"). Deeper paths or other first segments yield Unknown.
 */
package app.deeplink2

class ThemesLinkHandler : DeepLinkHandler {

    override fun parse(request: LinkRequest): DeepLink =
        when {
            request.isThemesLink() -> {
                with(request.uri) {
                    when {
                        pathSegments.size == 1 -> DeepLink.Theme2.Default
                        pathSegments.size == 2 -> DeepLink.Theme2.Id(pathSegments[1])
                        else -> DeepLink.Unknown(request.uri)
                    }
                }
            }
            else -> DeepLink.Unknown(request.uri)
        }

    private fun LinkRequest.isThemesLink(): Boolean = uri.pathSegments.size >= 1 && uri.pathSegments[0] == "themes"
}
