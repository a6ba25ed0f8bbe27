/*
 * Builds the app's web links for goto endpoints, the contact page, in-app review pages and offer
 * pages. Every link except the contact URL starts from resolveHostname, which picks the domain's
 * hostname under a dev backend config and the backend base URL otherwise. Paths are added next,
 * then shared Uri.Builder extensions add dates, guest counts and the common instance and client
 * parameters, in that order. createOfferLink routes by the offer's routing type. When an offer's
 * stored link lacks the expected /c/ or /go/ segment, it reports a data error to Monitoring and
 * builds the link from the offer id instead.
 */
package app.avatar

import android.net.Uri
import app.analytics.TextFormatter
import config.BackendConfigManager
import config.DevBackendConfig
import config.DomainManager
import config.InstanceConfig
import config.LanguageManager
import config.UserConfig
import app.extensions.appendPositiveQueryParameter
import app.extensions.appendQueryParameterIfNotNull
import app.extensions.replaceQueryParameter
import monitoring.model.ErrorType
import app.monitoring3.Monitoring
import monitoring.model.ErrorEvent
import monitoring.model.Level as Severity
import com.brarivia.brarivia.model.AppInfo
import com.brarivia.brarivia.model.Domain
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.RoutingType
import java.util.Date

class DefaultLinkFactory(
    private val domainManager: DomainManager,
    private val languageManager: LanguageManager,
    private val backendConfigManager: BackendConfigManager,
    private val instanceConfig: InstanceConfig,
    private val appInfo: AppInfo,
    private val userConfig: UserConfig
) : LinkFactory {

    override fun createGotoLink(
        gotoEndpoint: String,
        isExactPrice: Boolean,
        checkIn: java.util.Date?,
        checkOut: java.util.Date?,
        adults: Int,
        children: Int,
        childrenAges: String?
    ): Uri {
        // gotoEndpoint is concatenated straight onto the host string, so any path separator and
        // query it needs come from the caller; exactPrice is then set to "t" or "f" through
        // replaceQueryParameter.
        val base = Uri.parse("${domainManager.domain.resolveHostname()}$gotoEndpoint")
        return base.buildUpon()
            .replaceQueryParameter("exactPrice", if (isExactPrice) "t" else "f")
            .appendDates(checkIn, checkOut)
            .appendGuests(adults, children, childrenAges)
            .appendCommonParams()
            .build()
    }

    /**
     * Unlike the other builders, this one reads domain.hostname directly rather than
     * resolveHostname. It adds its own locale tag and client parameters instead of
     * appendCommonParams, so no auid or uuid is sent. Counts go through
     * appendPositiveQueryParameter, and each date is added on its own through
     * appendQueryParameterIfNotNull rather than through appendDates, which needs both.
     */
    override fun createContactUrl(offerId: String, checkIn: java.util.Date?, checkOut: java.util.Date?, adultsCount: Int, childrenCount: Int): String =
        Uri.parse(domainManager.domain.hostname).buildUpon()
            .appendPath("help")
            .appendPath("contact")
            .appendQueryParameter("locale", languageManager.locale.toLanguageTag())
            .appendQueryParameterIfNotNull("offerId", offerId)
            .appendPositiveQueryParameter("adults", adultsCount)
            .appendPositiveQueryParameter("children", childrenCount)
            .appendQueryParameterIfNotNull("checkin", TextFormatter.formatIsoDate(checkIn))
            .appendQueryParameterIfNotNull("checkout", TextFormatter.formatIsoDate(checkOut))
            .appendQueryParameter("frontendType", "android")
            .appendQueryParameter("embeddingClient", "android-${appInfo.packageName}-${appInfo.versionName}")
            .toString()

    override fun createInAppReviewLink(reviewId: String, params: Map<String, String>?): Uri {
        // The locale here is the language code, not the full language tag used by
        // createContactUrl; the review UTM source and the common parameters are added before any
        // caller parameters.
        val uriBuilder = Uri.parse(domainManager.domain.resolveHostname())
            .buildUpon()
            .appendPath("reviews")
            .appendPath(reviewId)
            .appendQueryParameter("locale", languageManager.language.code)
            .appendQueryParameter("utm_source", appInfo.attributionInfo.reviewUtmSource)
            .appendCommonParams()

        // A null map adds nothing; otherwise each pair is appended after the common parameters, in
        // the map's iteration order.
        params?.let {
            for ((key, value) in it) {
                // Entries from Java callers may still hold nulls; those are skipped
                if (key != null && value != null) {
                    uriBuilder.appendQueryParameter(key, value)
                }
            }
        }

        return uriBuilder.build()
    }

    /**
     * CHECKOUT goes to the checkout link only when both dates are present. A CHECKOUT offer
     * missing either date is not OUTBOUND either, so it falls through to the /d/ detail link, as
     * does any other routing type. Example: CHECKOUT with checkIn set and checkOut null yields
     * host/d/<offer id>.
     */
    override fun createOfferLink(
        offer: Offer,
        isExactPrice: Boolean,
        searchId: String?,
        checkIn: java.util.Date?,
        checkOut: java.util.Date?,
        adults: Int,
        children: Int,
        childrenAges: String?
    ): Uri =
        if (offer.routingType == RoutingType.CHECKOUT && checkIn != null && checkOut != null) {
            buildCheckoutLink(offer, checkIn, checkOut, adults, children, childrenAges)
        } else if (offer.routingType == RoutingType.OUTBOUND) {
            buildOutboundLink(offer, isExactPrice, searchId, checkIn, checkOut, adults, children, childrenAges)
        } else {
            buildDetailLink(offer, checkIn, checkOut, adults, children, childrenAges)
        }

    /**
     * internalLink is appended to the host verbatim, so it has to be a path containing /c/; a null
     * link makes the comparison with true fail and takes the error branch.
     */
    private fun buildCheckoutLink(offer: Offer, checkIn: Date, checkOut: Date, adults: Int, children: Int, childrenAges: String?): Uri =
        if (offer.internalLink?.contains("/c/") == true) {
            Uri.parse(domainManager.domain.resolveHostname() + offer.internalLink).buildUpon()
                .appendQueryParameter("utm_source", appInfo.attributionInfo.checkoutUtmSource)
                .appendDates(checkIn, checkOut)
                .appendGuests(adults, children, childrenAges)
                .appendCommonParams()
                .build()
        } else {
            Monitoring.onError(
                ErrorEvent(
                    "Routing type Outbound without an an internal link or /c/ link. OfferId: ${offer.id}",
                    Severity.Error,
                    errorType = ErrorType.Data
                )
            )
            // The fallback builds host/c/<offer id> with the same checkout UTM source, dates and
            // guests.
            buildOfferPageLink(offer, checkIn, checkOut, adults, children, childrenAges)
        }

    private fun buildDetailLink(offer: Offer, checkIn: Date?, checkOut: Date?, adults: Int, children: Int, childrenAges: String?): Uri =
        Uri.parse(domainManager.domain.resolveHostname()).buildUpon()
            .appendPath("d")
            .appendPath(offer.id)
            .appendQueryParameter("utm_source", appInfo.attributionInfo.checkoutUtmSource)
            .appendDates(checkIn, checkOut)
            .appendGuests(adults, children, childrenAges)
            .appendCommonParams()
            .build()

    private fun buildOutboundLink(
        offer: Offer,
        isExactPrice: Boolean,
        searchId: String?,
        checkIn: Date?,
        checkOut: Date?,
        adults: Int,
        children: Int,
        childrenAges: String?
    ): Uri =
        if (offer.outboundLink?.contains("/go/") == true) {
            // outboundLink must contain /go/ and is concatenated onto the host, so it may already
            // carry its own query; exactPrice is set to t or f, and searchId is added only when
            // non-null.
            Uri.parse(domainManager.domain.resolveHostname() + offer.outboundLink).buildUpon()
                .replaceQueryParameter("exactPrice", if (isExactPrice) "t" else "f")
                .appendQueryParameterIfNotNull("searchId", searchId)
                .appendDates(checkIn, checkOut)
                .appendGuests(adults, children, childrenAges)
                .appendCommonParams()
                .build()
        } else {
            Monitoring.onError(
                ErrorEvent(
                    "Routing type Outbound without an outbound link or /go/ link. OfferId: ${offer.id}",
                    Severity.Error,
                    errorType = ErrorType.Data
                )
            )
            // The fallback rebuilds the outbound link as host/go/<offer id> with the same price,
            // search, date and guest parameters.
            buildGoLink(offer, isExactPrice, searchId, checkIn, checkOut, adults, children, childrenAges)
        }

    private fun buildOfferPageLink(offer: Offer, checkIn: Date?, checkOut: Date?, adults: Int, children: Int, childrenAges: String?): Uri =
        Uri.parse(domainManager.domain.resolveHostname()).buildUpon()
            .appendPath("c")
            .appendPath(offer.id)
            .appendQueryParameter("utm_source", appInfo.attributionInfo.checkoutUtmSource)
            .appendDates(checkIn, checkOut)
            .appendGuests(adults, children, childrenAges)
            .appendCommonParams()
            .build()

    private fun buildGoLink(
        offer: Offer,
        isExactPrice: Boolean,
        searchId: String?,
        checkIn: Date?,
        checkOut: Date?,
        adults: Int,
        children: Int,
        childrenAges: String?
    ): Uri =
        Uri.parse(domainManager.domain.resolveHostname()).buildUpon()
            .appendPath("go")
            .appendPath(offer.id)
            .replaceQueryParameter("exactPrice", if (isExactPrice) "t" else "f")
            .appendQueryParameterIfNotNull("searchId", searchId)
            .appendDates(checkIn, checkOut)
            .appendGuests(adults, children, childrenAges)
            .appendCommonParams()
            .build()

    /**
     * Under DevBackendConfig the Domain's own hostname is used; for any other config the Domain is
     * ignored and the backend base URL is returned, so outside dev every domain maps to the same
     * host.
     */
    private fun Domain.resolveHostname(): String =
        if (backendConfigManager.config is DevBackendConfig) {
            hostname
        } else {
            backendConfigManager.config.baseUrl
        }

    /**
     * auid and uuid both carry the current instance id; embeddingClient joins the package name and
     * version name as android-<package>-<version>.
     */
    private fun Uri.Builder.appendCommonParams() = this
        .appendQueryParameter("auid", instanceConfig.currentInstance.id)
        .appendQueryParameter("uuid", instanceConfig.currentInstance.id)
        .appendQueryParameter("frontendType", "android")
        .appendQueryParameter("embeddingClient", "android-${appInfo.packageName}-${appInfo.versionName}")

    /**
     * Dates are written only as a pair: if either is null, neither checkin nor checkout is added.
     */
    private fun Uri.Builder.appendDates(checkIn: java.util.Date?, checkOut: java.util.Date?): Uri.Builder {
        if (checkIn != null && checkOut != null) {
            this.replaceQueryParameter("checkin", TextFormatter.formatIsoDate(checkIn))
            return this.replaceQueryParameter("checkout", TextFormatter.formatIsoDate(checkOut))
        }
        return this
    }

    /**
     * Guest parameters are written only when adults is nonzero. children is written only when
     * nonzero, guests is the sum, and childrenAges is passed through untouched. Example: adults 2,
     * children 1, ages "5" gives adults=2, children=1, guests=3, childrenAges=5; adults 0 with
     * children 2 adds nothing.
     */
    private fun Uri.Builder.appendGuests(adults: Int, children: Int, childrenAges: String?): Uri.Builder {
        if (adults != 0) {
            this.replaceQueryParameter("adults", adults.toString())
            if (children != 0) {
                this.replaceQueryParameter("children", children.toString())
            }
            this.replaceQueryParameter("guests", (adults + children).toString())
            if (childrenAges != null) {
                this.replaceQueryParameter("childrenAges", childrenAges)
            }
        }
        return this
    }
}
