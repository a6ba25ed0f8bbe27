/*
 * Rewrites a link that has a q parameter into a search URI on the given hostname. The path is /s/
 * followed by q, appended without encoding. Every original query parameter, q included, is copied
 * over.
 */
package app.deeplink

import android.net.Uri

class SearchLinkBuilder(private val hostname: String) {
    fun build(link: Uri): Uri? {
        val query = link.getQueryParameter("q") ?: return null
        val uri =
            Uri.parse(hostname).buildUpon().appendEncodedPath("s").appendEncodedPath(query)
        val parameterNames = link.queryParameterNames ?: return uri.build()
        parameterNames.forEach {
            // getQueryParameter returns only the first value, so a repeated parameter is carried
            // over once.
            uri.appendQueryParameter(it, link.getQueryParameter(it))
        }
        return uri.build()
    }
}
