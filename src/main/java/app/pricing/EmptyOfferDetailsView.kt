/*
 * No-op implementation of every OfferDetailsPresenter.OfferDetailsView callback, where each method
 * has an empty body. A view can extend this open class and override only the callbacks it needs,
 * while the presenter can still call any callback without effect. It keeps no state.
 */
package app.pricing

import com.brarivia.brarivia.model.BookingDetails
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.RoutingType
import app.presentation.PriceAndAvailability
import app.presentation.PriceAndAvailabilityError

open class EmptyOfferDetailsView : OfferDetailsPresenter.OfferDetailsView {
    override fun onOfferDetailsShown(offer: Offer) {}

    override fun onOfferUpdated(offer: Offer) {}

    override fun onPriceLoaded(priceAndAvailability: PriceAndAvailability?, routingType: RoutingType?) {}

    override fun showPriceError(code: Int, error: PriceAndAvailabilityError?) {}

    override fun onBookingDetailsLoaded(bookingDetails: BookingDetails) {}

    override fun onPricesUnavailable() {}

    override fun onLoadFailed() {}

    override fun onOfferReady(
        offer: Offer?,
        priceAndAvailability: PriceAndAvailability?,
        detailedOffer: Offer?
    ) {}

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun resetState() {}
}
