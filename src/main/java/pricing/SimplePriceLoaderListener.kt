/*
 * Being abstract, this is used through a subclass or an object expression. Any callback not
 * overridden there does nothing when the presenter calls it.
 */
package pricing

import app.presentation.PriceAndAvailability
import app.presentation.PriceAndAvailabilityError
import app.pricing.OfferDetailsPresenter
import com.brarivia.brarivia.model.BookingDetails
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.RoutingType

/** An [OfferDetailsPresenter.OfferDetailsView] that ignores every callback; override only the ones needed. */
abstract class SimplePriceLoaderListener : OfferDetailsPresenter.OfferDetailsView {
    override fun showLoading() {}
    override fun hideLoading() {}
    override fun onOfferDetailsShown(offer: Offer) {}
    /**
     * All three arguments are nullable, so an override must check each of them.
     */
    override fun onOfferReady(offer: Offer?, priceAndAvailability: PriceAndAvailability?, detailedOffer: Offer?) {}
    override fun onOfferUpdated(offer: Offer) {}
    /**
     * Both the price and the routing type may be null, so an override cannot assume that a price
     * was loaded.
     */
    override fun onPriceLoaded(priceAndAvailability: PriceAndAvailability?, routingType: RoutingType?) {}
    override fun onBookingDetailsLoaded(bookingDetails: BookingDetails) {}
    override fun showPriceError(code: Int, error: PriceAndAvailabilityError?) {}
    override fun onPricesUnavailable() {}
    override fun resetState() {}
    override fun onLoadFailed() {}
}
