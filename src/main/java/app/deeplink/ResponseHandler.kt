/*
 * Dispatches a parsed DeepLink to the matching action on the bottom-bar activity and reports
 * whether the link counted as handled. Each recognised variant calls exactly one activity method
 * and yields true. Unknown is still passed to the activity with its raw link, but yields false.
 * Any variant without a branch also yields false and triggers no action.
 */
package app.deeplink

import app.deeplink2.DeepLink
import com.brarivia.brarivia.ui.BottomBarActivity

class ResponseHandler(
    private val activity: BottomBarActivity,
) {
    fun handle(response: DeepLink): Boolean {
        return when (response) {
            // Matched by equality rather than by type check, so this branch needs no themeId and
            // simply reloads the search.
            DeepLink.Theme2.Default -> {
                activity.reloadSearch()
                true
            }
            is DeepLink.Theme2.Id -> {
                activity.applyThemeToSearch(response.themeId)
                true
            }
            is DeepLink.Booking -> {
                activity.handleBookingResponse(response)
                true
            }
            is DeepLink.Trip -> {
                activity.openScreen(response.tripShareId)
                true
            }
            is DeepLink.ReviewLink -> {
                activity.openReviewWebView(response)
                true
            }
            is DeepLink.LandingPage -> {
                activity.handleLandingPage(response)
                true
            }
            is DeepLink.SharedLink -> {
                activity.handleOfferRedirect(response)
                true
            }
            is DeepLink.DetailsLink -> {
                activity.handleOfferDetailsResponse(response)
                true
            }
            is DeepLink.SearchLink -> {
                activity.handleSearchLink(response)
                true
            }
            is DeepLink.Unknown -> {
                activity.handleUnknownDeeplink(response.link)
                false
            }
            is DeepLink.EmailVerification -> {
                activity.handleVerificationResponse(response)
                true
            }
            is DeepLink.ResetPassword -> {
                activity.handleLoginResponse(response)
                true
            }
            is DeepLink.AbandonedBookingLink -> {
                activity.handleOfferResponse(response)
                true
            }
            else -> false
        }
    }
}
