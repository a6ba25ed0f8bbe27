/*
 * Parses sample links on one host and checks which DeepLink each one routes to. This covers
 * booking lookups, trips, themes, reviews, a store redirect and an unknown path.
 */
package app.deeplink

import android.net.Uri
import app.deeplink2.DeepLink
import app.storage.AppPrefs
import config.DomainManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkRouterTest {

    @Test
    fun routesLinksToTheirDeepLink() {
        // as BackwardCompatibleAppSettingsInitializer does; the router reads the domain's hostname
        AppPrefs.setDomainSource(DomainManager(RuntimeEnvironment.getApplication()))
        val host = "https://de.travel-site.example"
        // as BottomBarActivity.handleDeeplink does
        fun route(link: String) = DeepLinkRouter().route(Uri.parse(link))

        // The last name and pin come from the query parameters.
        assertEquals(DeepLink.Booking.LastNameAndPin("Miller", "4711"), route("$host/booking?lastName=Miller&pin=4711"))
        assertEquals(DeepLink.Booking.Uuid("5f2c-91ab"), route("$host/reservations/5f2c-91ab"))
        assertEquals(DeepLink.Trip("tr-42"), route("$host/trip/tr-42"))
        // A store redirect routes by its encoded inner link, so it gives the same trip as the
        // direct trip link.
        assertEquals(DeepLink.Trip("tr-42"), route("$host/goto-appstore?deeplink=" + Uri.encode("$host/trip/tr-42")))
        assertEquals(DeepLink.Theme2.Id("beach"), route("$host/themes/beach"))
        // A themes path without an id gives the default theme link.
        assertEquals(DeepLink.Theme2.Default, route("$host/themes"))
        // Query parameters of a review link are kept as a map beside its id.
        assertEquals(DeepLink.ReviewLink("987", mapOf("source" to "mail")), route("$host/reviews/987?source=mail"))
        // A path no rule matches becomes Unknown, which carries the parsed URI.
        assertEquals(DeepLink.Unknown(Uri.parse("$host/nothing/here")), route("$host/nothing/here"))
    }
}
