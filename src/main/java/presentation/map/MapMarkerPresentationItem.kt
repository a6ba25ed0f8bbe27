/*
 * Turns one search Offer into a map marker item: coordinates, a formatted price label, the offer
 * id and its list index. The companion create builds it from the offer, currency and locale alone.
 */
package presentation.map

import app.analytics.BookingFormatter
import com.google.android.gms.maps.model.LatLng
import com.brarivia.brarivia.model.search.Offer
import java.util.Currency
import java.util.Locale

data class MapMarkerPresentationItem(
    val latLng: LatLng,
    val text: String,
    val id: String,
    val position: Int,
) {
    companion object {

        fun create(
            index: Int,
            offer: Offer,
            javaCurrency: Currency,
            locale: Locale
        ): MapMarkerPresentationItem {
            // A missing location or coordinate falls back to 0.0, so such a marker lands at
            // latitude 0, longitude 0 rather than failing.
            val latLng = LatLng(
                offer.location?.lat?.toDouble() ?: 0.0,
                offer.location?.lng?.toDouble() ?: 0.0
            )
            val text = BookingFormatter.formatCurrency(
                if (offer.dates != null) offer.price?.total else offer.price?.daily,
                javaCurrency,
                locale
            ).orEmpty()
            val id = offer.id
            return MapMarkerPresentationItem(
                latLng = latLng,
                text = text,
                id = id,
                position = index
            )
        }
    }
}
