/*
 * Supplies one fixed name string through the Named interface.
 */
package app.featureflags

import analytics2.Named

class ActivatePostBookingReviewsFlag : Named {
    override val name = "activate_post_booking_reviews_android"
}
