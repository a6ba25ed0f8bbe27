/*
 * Checks how CancellationLinkResolver sorts URIs met on the cancellation page. By these cases, a
 * reservation path yields ReservationLink with its id, and the path ending in cancel yields
 * CancellationLink with the whole URI. Anything deeper under cancel is ignored, a /d/ path yields
 * DetailsLink, mailto yields MailLink, and any other path yields UnknownLink.
 */
package com.brarivia.brarivia.ui.booking.cancellation

import android.app.Application
import android.net.Uri
import com.brarivia.brarivia.ui.booking.cancellation.CancellationLinkResolver.ResolvedLink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancellationLinkResolverTest {
    @Test
    fun linksClickedInTheCancellationPageAreSorted() {
        val resolver = CancellationLinkResolver()
        val host = "https://www.travel-site.example"
        val cancel = Uri.parse("$host/reservations/u-1/cancel")
        assertEquals(ResolvedLink.ReservationLink("u-1"), resolver.resolve(Uri.parse("$host/reservations/u-1")))
        assertEquals(ResolvedLink.CancellationLink(cancel), resolver.resolve(cancel))
        // One segment past cancel is enough to turn the link into IgnoredLink.
        assertEquals(ResolvedLink.IgnoredLink, resolver.resolve(Uri.parse("$host/reservations/u-1/cancel/done")))
        assertEquals(ResolvedLink.DetailsLink(Uri.parse("$host/d/7")), resolver.resolve(Uri.parse("$host/d/7")))
        assertEquals(ResolvedLink.MailLink, resolver.resolve(Uri.parse("mailto:help@travel-site.example")))
        assertEquals(ResolvedLink.UnknownLink, resolver.resolve(Uri.parse("$host/help")))
    }
}
