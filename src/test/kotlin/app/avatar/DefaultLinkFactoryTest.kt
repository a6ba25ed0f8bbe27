/*
 * Builds booking links for two backend offers and checks their paths and query parameters. Each
 * test instance starts its own backend, and @After stops it. Offers come from a Retrofit client
 * using the app's Moshi setup. The link factory is built from real preference-backed config
 * objects, plus a user config that throws if read. The shared assertions check stay dates, guest
 * counts, instance id and client tag on both links.
 */
package app.avatar

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.OfferApi
import app.auth.AuthService
import app.di.NetworkModule
import app.storage.InstanceIdStore
import backend.BackendServer
import com.brarivia.brarivia.data.model.user.User
import com.brarivia.brarivia.model.AppInfo
import com.brarivia.brarivia.model.AttributionInfo
import config.BackendConfigManager
import config.BackendConfigStore
import config.DomainManager
import config.InstanceConfigImpl
import config.LanguageManager
import config.UserConfig
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/** The "book" link of an offer from the backend: checkout offers open /c/<id>, outbound ones /go/<id>, with stay, guests and instance. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultLinkFactoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start(0)
    /**
     * The trailing slash is needed, because Retrofit requires a base URL ending in "/" for
     * relative endpoint paths.
     */
    private val offerApi = Retrofit.Builder().baseUrl(server.baseUrl() + "/")
        .addConverterFactory(MoshiConverterFactory.create(NetworkModule().provideMoshi()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(OfferApi::class.java)
    /**
     * Dates relative to today keep the stay in the fixture's bookable range.
     */
    private val checkIn = LocalDate.now().plusDays(20)
    private val checkOut = checkIn.plusDays(4)

    @After
    fun stop() = server.stop()

    private object NoUser : UserConfig {  // the link factory does not read the user
        // Throwing here means any read of the user would fail the test.
        override fun getUser(): User = throw UnsupportedOperationException()
        override fun setUser(user: User?) = Unit
        override fun setUserName(name: String?) = Unit
        override fun setToken(token: String?) = Unit
        override fun saveToken(token: AuthService.OAuthToken) = Unit
        override fun updatePushToken(token: String) = Unit
    }

    @Test
    fun checkoutAndOutboundOffersGetTheirBookingLinks() {
        val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val domains = DomainManager(context)
        // The second attribution string is the one expected as utm_source on the checkout link.
        val appInfo = AppInfo(35, "10.0.2", 100002, "com.brarivia.brarivia", "robolectric", "android",
            AttributionInfo("app_share_android", "app_checkout_android", "app_review_android"), Locale.GERMANY, 1080, 1920, false)
        val instance = InstanceConfigImpl(InstanceIdStore(prefs))
        val links = DefaultLinkFactory(domains, LanguageManager(context, domains), BackendConfigManager(BackendConfigStore(prefs)), instance, appInfo, NoUser)
        // Converts at local midnight in the system zone, so the factory formats the link dates
        // back to the same LocalDate.
        fun date(d: LocalDate) = Date.from(d.atStartOfDay(ZoneId.systemDefault()).toInstant())
        // Fetches the offer for two adults and one child, then builds its link with search id
        // "search-1" and child age "7".
        fun link(offerId: String) = links.createOfferLink(offerApi.getOffer(offerId, "$checkIn", "$checkOut", 2, 1).blockingGet(),
            true, "search-1", date(checkIn), date(checkOut), 2, 1, "7")

        // data.json: 100101 is booked on the site (CHECKOUT, without a /c/ link, so the offer page link is built).
        val checkout = link("100101")
        assertEquals("/c/100101", checkout.path)
        assertEquals("app_checkout_android", checkout.getQueryParameter("utm_source"))
        // 100102 is booked at the partner (OUTBOUND, /go/ link).
        val outbound = link("100102")
        assertEquals("/go/100102", outbound.path)
        assertEquals(listOf("t", "search-1"), listOf(outbound.getQueryParameter("exactPrice"), outbound.getQueryParameter("searchId")))
        for (uri in listOf(checkout, outbound)) {
            // The guest count of 3 is the 2 adults plus 1 child passed in, and childrenAges echoes
            // "7".
            assertEquals(listOf("$checkIn", "$checkOut", "2", "1", "3", "7"),
                listOf("checkin", "checkout", "adults", "children", "guests", "childrenAges").map { uri.getQueryParameter(it) })
            // auid is the id of the instance read from the same preferences.
            assertEquals(instance.currentInstance.id, uri.getQueryParameter("auid"))
            // The client tag joins the platform, the package name and the version name from
            // AppInfo with hyphens.
            assertEquals("android-com.brarivia.brarivia-10.0.2", uri.getQueryParameter("embeddingClient"))
        }
    }
}
