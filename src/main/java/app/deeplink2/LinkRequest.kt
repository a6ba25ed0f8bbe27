package app.deeplink2

import android.net.Uri

/**
 * The link handed to each DeepLinkHandler.
 */
data class LinkRequest(val uri: Uri)
