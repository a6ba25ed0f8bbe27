/*
 * Keeps a toolbar's title and subtitle in step with the bound offer, its price, a loading flag and
 * the show-prices flag. attach looks up the toolbar and wires its tap. Each setter and bind stores
 * its value and calls render, so these calls may come in any order and the last state wins. The
 * like, share and check-availability callbacks fire only once a listener has been set.
 */
package actionbar

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.analytics.OfferTextFormatter
import app.presentation.PriceAndAvailability
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.search.Offer
import java.util.Date

/**
 * The offer page's toolbar: shows the offer name and, when prices are shown and loaded, the price
 * for the chosen dates. Without an available price a tap on the toolbar asks for dates
 * (check availability). Like and share are reported for the bound offer with source "actionbar".
 */
class OfferActionBarController {

    private var toolbar: Toolbar? = null
    private var offer: Offer? = null
    private var price: PriceAndAvailability? = null
    private var loading = false
    private var showPrices = true
    private var onCheckAvailability: (() -> Unit)? = null
    private var onLike: ((Offer?, String?) -> Unit)? = null
    private var onShare: ((Offer?, String?) -> Unit)? = null

    fun attach(root: View?) {
        toolbar = root?.findViewById(R.id.toolbar)
        toolbar?.setOnClickListener {
            // Reads price at tap time, so a later bind changes what a tap does; a null price
            // counts as not available and asks for dates.
            if (price?.isAvailable != true) onCheckAvailability?.invoke()
        }
        // Calls made before attach only stored state, and this render shows it.
        render()
    }

    fun setOnCheckAvailabilityClickListener(listener: () -> Unit) {
        onCheckAvailability = listener
    }

    fun setOnLikeClickListener(listener: (Offer?, String?) -> Unit) {
        onLike = listener
    }

    fun setOnShareClickListener(listener: (Offer?, String?) -> Unit) {
        onShare = listener
    }

    fun like() = onLike?.invoke(offer, SOURCE)

    fun share() = onShare?.invoke(offer, SOURCE)

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
        render()
    }

    fun setShowPrices(value: Boolean) {
        showPrices = value
        render()
    }

    fun bind(offer: Offer?, price: PriceAndAvailability?, checkIn: Date?, checkOut: Date?) {
        this.offer = offer
        // A price only counts once both dates are chosen.
        this.price = if (checkIn != null && checkOut != null) price else null
        render()
    }

    private fun render() {
        // Before attach, or when the root has no toolbar view, render does nothing.
        val bar = toolbar ?: return
        bar.title = OfferTextFormatter.getDisplayName(offer)
        val current = offer
        // Any one condition hides the price. For example, while loading is true the subtitle stays
        // empty even for an available price.
        bar.subtitle = if (!showPrices || loading || current == null || price?.isAvailable != true) {
            null
        } else {
            OfferTextFormatter.getPriceText(true, current, price)
        }
    }

    private companion object {
        const val SOURCE = "actionbar"
    }
}
