/*
 * Starts screens about a booking from the held Activity. One method opens a map app through a geo
 * URI built from the offer's location. The other opens the offer details screen through its intent
 * builder.
 */
package navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.model.OfferTransitionSource
import com.brarivia.brarivia.ui.details.OfferDetailsActivity

class BookingNavigator(
        private val activity: Activity,
        private val fragment: Fragment,
) {

    fun openMap(bookingEntity: BookingEntity) {
        // Builds geo:lat,lng?q=name; for example, lat 1.5, lng 2.0 and name Spa give
        // geo:1.5,2.0?q=Spa.
        val uri = Uri.parse("geo:${bookingEntity.offer?.location?.lat},${bookingEntity.offer?.location?.lng}?q=${bookingEntity.offer?.location?.name}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(intent)
    }

    fun openOfferDetails(bookingEntity: BookingEntity, showPrice: Boolean) {
        val intentBuilder = OfferDetailsActivity.IntentBuilder(activity)
                .offerId(bookingEntity.bookingDetails.offerId.toString())
                .showPrices(showPrice)
        // Guest counts and stay dates are added only when prices are shown.
        if (showPrice) {
            intentBuilder
                    .adultsCount(bookingEntity.bookingDetails.guests.adults)
                    .childrenCount(bookingEntity.bookingDetails.guests.kids)
                    .dates(bookingEntity.bookingDetails.checkin, bookingEntity.bookingDetails.checkout)
        }
        // The post-booking transition source is set on every launch, just before the activity
        // starts.
        intentBuilder.transition(OfferTransitionSource.POST_BOOKING)
        intentBuilder.start()
    }
}
