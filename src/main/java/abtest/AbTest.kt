/*
 * Lists the typed A/B tests. Each test carries the key used for storage and remote lookup and the
 * analytics event sent when it is activated. It also carries a flag that says whether its variant
 * is assigned on the device rather than read remotely.
 */
package abtest

import analytics2.Named
import app.featureflags.ActivatePostBookingReviewsFlag
import app.featureflags.ActiveSearchListAddDatesFlag
import app.featureflags.ActivateSearchListCancelFlag
import app.featureflags.ActivateSearchListFlexibleFlag

enum class AbTest(
        val testName: String,
        val event: Named,
        val treatTestAsLocal: Boolean = false
) {
    SEARCH_LIST_FREE_CANCELLATION("app_search_list_cancel", ActivateSearchListCancelFlag(), false),
    SEARCH_LIST_DATE_FLEXIBILITY("app_search_list_flexible_v2", ActivateSearchListFlexibleFlag(), false),
    SEARCH_LIST_ADD_DATES("app_search_list_add_dates_v2", ActiveSearchListAddDatesFlag(), false),
    POST_BOOKING_REVIEWS_SUBTLE("app_post_booking_review_subtle", ActivatePostBookingReviewsFlag(), false);


    companion object Lookup {
        /**
         * Linear search by testName that returns null for an unknown name, so AbTestStore can drop
         * stored names that match no test.
         */
        fun fromTestName(test: String): AbTest? {
            return values()
                .find { it.testName == test }
        }
    }
}
