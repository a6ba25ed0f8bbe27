/*
 * Checks how each deep-link handler turns a link string into a DeepLink. Crafted URLs go through
 * one local extension, and each result is compared by equality with an expected value. A link a
 * handler rejects is expected back as DeepLink.Unknown, holding the Uri parsed from the same
 * string.
 */
package app.deeplink2

import android.app.Application
import android.net.Uri
import app.deeplink.SearchLinkBuilder
import app.deeplink.ShareLinkParser
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkHandlersTest {
    private val host = "https://www.travel-site.example"

    /**
     * Lets the tests pass plain strings: the string is parsed to a Uri, wrapped in a LinkRequest
     * and handed to the handler's own parse.
     */
    private fun DeepLinkHandler.parse(link: String) = parse(LinkRequest(Uri.parse(link)))

    /**
     * A rejected link matches this only if the handler returns the Uri parsed from the identical
     * string.
     */
    private fun unknown(link: String) = DeepLink.Unknown(Uri.parse(link))

    @Test
    fun bookingLinkPrefersLastNameAndPinThenUuidThenPath() {
        val handler = BookingHandler()
        // With lastName and pin both present, that pair wins even though a uuid is also given.
        assertEquals(DeepLink.Booking.LastNameAndPin("Muller", "1234"), handler.parse("$host/bookings?lastName=Muller&pin=1234&uuid=u-1"))
        // A uuid query parameter wins over the id abc in the path.
        assertEquals(DeepLink.Booking.Uuid("u-1"), handler.parse("$host/booking/abc?uuid=u-1"))
        val storeLink = "$host/goto-appstore?deeplink=" + Uri.encode("$host/booking/abc")
        // The store redirect's encoded deeplink parameter is unwrapped, and its path id abc
        // becomes the uuid.
        assertEquals(DeepLink.Booking.Uuid("abc"), handler.parse(storeLink))
        // Another host and an extra leading segment still yield the id that follows booking.
        assertEquals(DeepLink.Booking.Uuid("b-9"), handler.parse("https://go.links.example/x/booking/b-9"))
        // A booking path with no id yields Empty, not Unknown.
        assertEquals(DeepLink.Booking.Empty, handler.parse("$host/booking"))
        assertEquals(unknown("$host/reviews/1"), handler.parse("$host/reviews/1"))
    }

    @Test
    fun offerLinksCarryTheOfferAndSearchOrFallBackToSearch() {
        val parser = ShareLinkParser(SearchLinkBuilder(host))
        val link = "$host/d/007?checkin=2025-05-01&checkout=2025-05-08&adults=3&q=berlin"
        val details = (DetailsHandler(parser).parse(link) as DeepLink.DetailsLink).result
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // The path id 007 comes back as 7, so the id is read as a number and its leading zeros
        // drop.
        assertEquals("7", details.offerId)
        assertEquals(day.parse("2025-05-01"), details.checkin)
        assertEquals(day.parse("2025-05-08"), details.checkout)
        assertEquals(listOf(2, 3, 0), listOf(details.guests, details.adults, details.children))
        // The q value becomes the path of the search link built on the shared host, and adults is
        // carried over into it.
        assertEquals("/s/berlin", details.searchLink!!.path)
        assertEquals("3", details.searchLink!!.getQueryParameter("adults"))
        // A non-numeric offer id is rejected as Unknown.
        assertEquals(unknown("$host/d/abc"), DetailsHandler(parser).parse("$host/d/abc"))
        assertEquals(DeepLink.SearchLink(Uri.parse("$host/s/berlin")), ShareHandler(parser).parse("$host/s/berlin"))
    }

    @Test
    fun checkoutPaymentAndAbandonedBookingLinks() {
        assertEquals(DeepLink.CheckoutLink("123"), CheckoutHandler().parse("$host/c/123"))
        assertEquals(DeepLink.PaymentLink("p-1"), CheckoutHandler().parse("$host/payment/p-1"))
        assertEquals(unknown("$host/c"), CheckoutHandler().parse("$host/c"))
        // adults=x cannot be read, so adults is expected to be 2; childrenAges stays the raw
        // string and leaves children at 0.
        val abandoned = AbandonedBookingHandler().parse("$host/abandoned/55?adults=x&childrenAges=4,7") as DeepLink.AbandonedBookingLink
        assertEquals("55", abandoned.result.offerId)
        assertEquals(listOf(2, 0), listOf(abandoned.result.adults, abandoned.result.children))
        assertEquals("4,7", abandoned.result.childrenAges)
        assertEquals(null, abandoned.result.checkin)
    }

    @Test
    fun accountLinksNeedTheirFlagAndToken() {
        assertEquals(DeepLink.EmailVerification(true), EmailVerificationHandler().parse("$host/auth/email-success?verifyLoginEmailSuccess=1"))
        // Only the digit flag is accepted; the value yes gives Unknown.
        assertEquals(unknown("$host/auth/email-success?verifyLoginEmailSuccess=yes"), EmailVerificationHandler().parse("$host/auth/email-success?verifyLoginEmailSuccess=yes"))
        // Flag 0 maps to false, and the decoded spaces around the token are trimmed, leaving tok.
        assertEquals(
            DeepLink.ResetPassword(verificationSuccess = false, resetPasswordToken = "tok"),
            PasswordResetHandler().parse("$host/auth/password-reset-success?verifyPasswordResetSuccess=0&passwordResetToken=%20tok%20"),
        )
        val noToken = "$host/auth/password-reset-success?verifyPasswordResetSuccess=1"
        // Without a passwordResetToken the link is Unknown, even with a valid flag.
        assertEquals(unknown(noToken), PasswordResetHandler().parse(noToken))
    }
}
