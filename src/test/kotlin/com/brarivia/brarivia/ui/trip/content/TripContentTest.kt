/*
 * Starts the app so its trips user is synced, then drives the main activity and its trip screens
 * against the backend from BackendTestBase. Each change is checked on the server's REST paths as
 * well as on screen. Activities started for a result are built from their intents, and their
 * results are handed back with receiveResult. The last test calls the component's trip services
 * directly.
 */
package com.brarivia.brarivia.ui.trip.content

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.TripOfferRowBinding
import app.di.BackendTestBase
import app.di.idleUntil
import app.di.tap
import app.di.texts
import com.brarivia.brarivia.HoliApplication
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import com.brarivia.brarivia.ui.barcodescanner.BarcodeScanningActivity
import com.brarivia.brarivia.ui.barcodescanner.camera.WorkflowModel
import com.brarivia.brarivia.ui.splash.StartActivity
import com.brarivia.brarivia.ui.trip.input.username.UserNameInputActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import trips.ParentSheetCallbacks
import app.trips4.GetTripService
import booking2.TripOfferFacade
import config.DomainManager
import io.reactivex.schedulers.Schedulers

/**
 * A trip link offers to join the shared trip; the user, asked for a name first, joins it and sees its contents.
 * Then an offer is removed inside the trip (job 19), the trip is left from the trips list (18), and the list's scanner (35)
 * refuses a foreign link and follows the trip's.
 */
@RunWith(RobolectricTestRunner::class)
class TripContentTest : BackendTestBase() {
    /**
     * Returns the body of a successful response and null otherwise, so polls can wait for a
     * resource to exist; use closes the response either way.
     */
    private fun get(path: String) = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path).build()).execute()
        .use { if (it.isSuccessful) it.body!!.string() else null }

    @Test
    fun tripLinkJoinsTheSharedTripAndOpensIt() {
        val app = ApplicationProvider.getApplicationContext<HoliApplication>()
        val user = app.currentUser.id
        Robolectric.buildActivity(StartActivity::class.java).setup()  // the app's start syncs its trips user
        // The person exists on the server only after the start's sync, so later requests made for
        // this user find it.
        idleUntil { get("/old/rest/public/social/v1/persons/$user") != null }

        // data.json: trip 3c2b1a00-...-0000000000t1 "Summer in Tuscany", shared as tuscany-summer-8fk2.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.travel-site.example/trip/tuscany-summer-8fk2")).setPackage(app.packageName)
        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java, link).setup().get()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.joinTripButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()  // a user without a name is asked for one first
        // Drains the activities started for a result until it reaches the name screen's. If none
        // is found, the sequence ends at null and first throws.
        val ask = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.component?.className == UserNameInputActivity::class.java.name }
        val name = Robolectric.buildActivity(UserNameInputActivity::class.java, ask.intent).setup().get()
        name.findViewById<EditText>(R.id.userNameEditText).setText("Clara")
        name.findViewById<View>(R.id.userNameNextButton).performClick()
        idleUntil { name.isFinishing }
        // The name screen's result is passed back to the main activity by hand, as the framework
        // would deliver it.
        shadowOf(main).receiveResult(ask.intent, shadowOf(name).resultCode, shadowOf(name).resultIntent)

        // The trips host is the single fragment implementing ParentSheetCallbacks, and the content
        // fragment lives in its child manager.
        val trips = main.supportFragmentManager.fragments.filterIsInstance<ParentSheetCallbacks>().single()
        val content = { trips.childFragmentManager.fragments.filterIsInstance<TripContentFragment>().singleOrNull() }
        idleUntil { content()?.isResumed == true }
        assertTrue(content()?.isResumed == true)
        // The server's person list for the trip must now hold this user's id.
        assertTrue(get("/old/rest/public/social/v1/trips/3c2b1a00-0000-4000-8000-0000000000t1/persons")!!.contains(user))

        // The trip's two offers show; one is removed by its card's button.
        val apartments = { JSONObject(get("/old/rest/v6/social/trips/3c2b1a00-0000-4000-8000-0000000000t1/contents")!!).getJSONArray("apartments").length() }
        // Looks up the first row's binding on each call. It gives null while the row is not bound
        // yet, and the binding's bookButton is the button that removes the offer.
        val remove = { content()!!.requireView().findViewById<RecyclerView>(R.id.tripContentRecyclerView)
            .findViewHolderForAdapterPosition(0)?.let { DataBindingUtil.getBinding<TripOfferRowBinding>(it.itemView)!!.bookButton } }
        idleUntil { remove() != null }
        remove()!!.performClick()
        idleUntil { apartments() == 1 }
        assertEquals(1, apartments())

        // Back on the trips list, the trip is left through its long-press menu and leaves the list.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.findViewById<RecyclerView>(R.id.tripsListRecyclerView)
        idleUntil { list.childCount > 0 }
        list.getChildAt(0).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)  // rename, leave
        // Leaving the only trip hides the list, which the test takes as the trip being gone.
        idleUntil { !list.isShown }
        assertFalse(list.isShown)

        // The list's scanner refuses a foreign link and follows the trip's link to its join sheet again.
        fun scan(link: String): Boolean {
            // Each scan opens the scanner from the list's button and builds it from the intent it
            // was started with.
            main.findViewById<View>(R.id.tripListScanQrCodeButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(main).nextStartedActivityForResult
            val scanner = Robolectric.buildActivity(BarcodeScanningActivity::class.java, started.intent).setup().get()
            // The code is handed to the scanner's WorkflowModel as if the camera had read it.
            ViewModelProvider(scanner)[WorkflowModel::class.java].postBarcode(WorkflowModel.Barcode(link))
            shadowOf(Looper.getMainLooper()).idle()
            // Only a scanner that has finished has a result to hand back. A refused link keeps the
            // scanner open, so scan returns false.
            if (scanner.isFinishing) shadowOf(main).receiveResult(started.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
            return scanner.isFinishing
        }
        assertFalse(scan("https://www.other-rentals.example/trip/tuscany-summer-8fk2"))
        // The dialog shown now is kept so the wait below can tell when a new one replaces it.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(scan("https://www.travel-site.example/trip/tuscany-summer-8fk2"))
        idleUntil { ShadowDialog.getLatestDialog() !== sheet }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /** A trip shared with the user on the server shows in the list once the trips tab is chosen again. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun tripSharedOnTheServerShowsWhenTheTripsTabIsChosenAgain() {
        val user = ApplicationProvider.getApplicationContext<HoliApplication>().currentUser.id
        Robolectric.buildActivity(StartActivity::class.java).setup()
        idleUntil { get("/old/rest/public/social/v1/persons/$user") != null }
        // The trip is created directly on the server with this user among its persons, so the app
        // can learn of it only from the server.
        val share = """{"name":"Anna's Lisbon","persons":[{"uuid":"$user"}]}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/old/rest/public/social/v1/trips").post(share).build()).execute().close()

        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        // Taps a navigation item: 2 is the trips tab and 3 the bookings tab.
        fun tab(id: Int) = tap(main.findViewById<View>(R.id.navigationView).findViewById(id))
        tab(2)  // trips: the stored trips show while the server's are stored in the background
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.findViewById<View>(R.id.tripsContainer)
        // Runs up to three rounds of switching to bookings and back to trips, each waiting up to
        // three seconds; any stops at the first round that shows the shared trip.
        assertTrue((1..3).any { tab(3); tab(2); idleUntil(3000) { "Anna's Lisbon" in texts(list) } })  // bookings, trips
    }

    /** A trip's contents are fetched and stored once per subscription; the stored rows do not start another fetch. */
    @Test
    fun tripContentsAreFetchedOncePerSubscription() {
        val app = ApplicationProvider.getApplicationContext<HoliApplication>()
        val component = app.generatedComponent()  // DaggerAppComponent, as the trip screens get these
        // Calls a component accessor by name through reflection and casts its result, unchecked,
        // to the type asked for.
        fun <T> get(name: String) = component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component) as T
        val domain = "${get<DomainManager>("domainManager").getDomainConfig().id}"
        val trip = "3c2b1a00-0000-4000-8000-0000000000t1"  // data.json: "Summer in Tuscany", with offers
        // The trip is refreshed and stored on an io thread before the contents are subscribed to.
        get<GetTripService>("getTripService").refreshTrip(trip, domain).subscribeOn(Schedulers.io()).blockingAwait()

        val contents = get<TripOfferFacade>("tripOfferFacade").getTripContent(trip, domain, app.currentUser.id, null)
            .subscribeOn(Schedulers.io()).test()
        idleUntil { contents.values().lastOrNull()?.offers?.isNotEmpty() == true }  // the one refresh stored the offers
        assertTrue(contents.values().last().offers.isNotEmpty())
        // The condition never holds, so each call waits out its two-second timeout. A count
        // unchanged across the second pause shows that the stored rows started no new fetch.
        idleUntil(2000) { false }
        val settled = contents.valueCount()
        idleUntil(2000) { false }
        assertEquals(settled, contents.valueCount())
        contents.dispose()
    }
}
