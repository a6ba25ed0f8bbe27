package app.deeplink

import android.net.Uri
import java.util.Date

/** Share link parsing result. */
data class ShareLinkParsingResult(
    val offerId: String,
    val checkin: Date?,
    val checkout: Date?,
    val guests: Int?,
    val adults: Int?,
    val children: Int?,
    val searchLink: Uri?
)
