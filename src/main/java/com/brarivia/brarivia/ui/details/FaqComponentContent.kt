/*
 * Composable help section for one offer, drawn inside the app theme and showing its id and
 * provider short name, with copying of the id delegated to the activity. Its contact action
 * depends on the express-booking flag. Express offers open an in-app web page whose contact URL is
 * built from the stay's dates and guest counts. Other offers open a click-out link in a custom
 * tab. Both paths then record a modal-open event for the help section.
 */
package com.brarivia.brarivia.ui.details

import analytics3.Analytics
import androidx.compose.runtime.Composable
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.ui.webview.BrariviaWebViewActivity
import faq.HelpSectionComponent
import app.theme.AppTheme
import tracking.ActionType
import analytics.model.MarkerType
import analytics.model.PageType

internal class FaqComponentContent(
    private val offer: Offer,
    private val activity: OfferDetailsActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppTheme {
            HelpSectionComponent(
                offer.id,
                offer.isExpressBookable ?: false,
                offer.provider?.shortName,
                activity::copyOfferId,
                {
                    // A null flag counts as not express, matching the false default passed to the
                    // section above.
                    if (offer.isExpressBookable == true) {
                        BrariviaWebViewActivity.launch(
                            activity,
                            activity.offerDetailsViewModel.buildContactUrl(
                                offer.id,
                                activity.checkIn,
                                activity.checkOut,
                                activity.adultsCount,
                                activity.childrenCount,
                            ),
                            activity.getString(R.string.details_FAQ_CTA),
                        )
                        // Page tracking runs only on the in-app path; the custom-tab path records
                        // nothing besides the event below.
                        Analytics.trackPage(PageType.HELP_PAGE)
                    } else {
                        val uri = activity.clickOutLinkGenerator.createOfferLink(
                            offer,
                            false,
                            activity.searchId,
                            activity.checkIn,
                            activity.checkOut,
                            activity.adultsCount,
                            activity.childrenCount,
                            activity.childrenAges,
                        )
                        activity.customTabsDealer.openUrl(activity, uri, null)
                    }
                    activity.trackEvent(ActionType.ModalOpen, MarkerType.FAQ)
                },
            )
        }
    }
}
