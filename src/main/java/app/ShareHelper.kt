/*
 * Shares an offer in one of two ways. Without a link, RentalShareHelper builds the link and tracks
 * the share. With a link, the system chooser opens with a text, and the share is tracked only
 * after the chooser has started.
 */
package app

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import app.analytics.LinkAndTravelUtils
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.RentalShareHelper
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.Offer

/**
 * Shares an offer from the photo gallery: a link the caller already has is shared as it is,
 * otherwise the offer link is built from the search dates and guests (see RentalShareHelper).
 */
object ShareHelper {
    private const val SCREEN_NAME = "gallery"

    fun shareOffer(context: Context, offer: Offer, query: SearchQuery?, shareUrl: String?) {
        if (shareUrl == null) {
            // A null query passes null dates, null guest counts and no query along.
            RentalShareHelper.shareOfferWithTracking(
                context, SCREEN_NAME, offer, query?.fromDate, query?.toDate,
                query?.adults, query?.children, query, null
            )
            return
        }
        // Same text as the built link: the share message with the rental's name, then the link.
        val name = offer.details?.name
        // Without a rental name the link is shared on its own.
        val text = if (name != null) context.getString(R.string.share_rental_message, name) + " " + shareUrl else shareUrl
        val intent = Intent.createChooser(LinkAndTravelUtils.createShareIntent(text), context.getString(R.string.ShareTitle))
        try {
            // When no app can handle the chooser, the exception is swallowed and nothing is
            // tracked.
            context.startActivity(intent)
            AnalyticsTracker.trackOfferShared(SCREEN_NAME, offer)
        } catch (ignored: ActivityNotFoundException) {
        }
    }
}
