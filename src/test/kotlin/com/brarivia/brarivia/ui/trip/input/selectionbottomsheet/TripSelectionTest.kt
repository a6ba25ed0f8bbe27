package com.brarivia.brarivia.ui.trip.input.selectionbottomsheet

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api.OfferApi
import app.di.BackendTestBase
import app.di.NetworkModule
import app.di.idleUntil
import app.di.tap
import app.di.texts
import app.trips3.LikeResult
import app.trips3.TripLikeApi
import com.brarivia.brarivia.HoliApplication
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.details.OfferDetailsActivity
import com.brarivia.brarivia.ui.gallery.ImageListGalleryActivity
import config.BackendConfigManager
import config.BackendConfigStore
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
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
import trip.selection.TripSelectionBottomSheet
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** The like in an offer's gallery puts the offer in a trip (a first one made for it); liked again, the trip picker takes the like off. */
@RunWith(RobolectricTestRunner::class)
class TripSelectionTest : BackendTestBase() {
    private fun likes(tripId: String) = OkHttpClient().newCall(Request.Builder()
        .url(server.baseUrl() + "/old/rest/v6/social/trips/$tripId/contents").build()).execute().use { JSONObject(it.body!!.string()) }
        .getJSONArray("apartments").getJSONObject(0).let { it.getJSONObject("offer").getString("id") to it.getJSONArray("likes").length() }

    @Test
    fun galleryLikePutsOfferInTripAndPickerTakesLikeOff() {
        val app = ApplicationProvider.getApplicationContext<HoliApplication>()
        val checkIn = LocalDate.now().plusDays(40)
        val module = NetworkModule()  // as NetworkApiModule.provideOffersApi
        val offer = module.provideApiRetrofit(OkHttpClient(), BackendConfigManager(BackendConfigStore(app.getSharedPreferences("t", 0))),
            module.provideMoshi()).create(OfferApi::class.java).getOffer("100101", "$checkIn", "${checkIn.plusDays(7)}", 2, 0).blockingGet()
        fun date(d: LocalDate) = Date.from(d.atStartOfDay(ZoneId.systemDefault()).toInstant())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ImageListGalleryActivity.start(host, offer, null, date(checkIn), date(checkIn.plusDays(7)), 2, 0, null, null, null, null,
            true, "Photos", "5 photos", offer.photos!!)
        val gallery = Robolectric.buildActivity(ImageListGalleryActivity::class.java,
            shadowOf(host).nextStartedActivityForResult.intent).setup().get()

        // No trip yet: the like makes one and puts the offer in it, in trips.db and on the backend.
        shadowOf(gallery).clickMenuItem(R.id.action_like)
        val db = SQLiteDatabase.openDatabase(app.getDatabasePath("trips.db").path, null, SQLiteDatabase.OPEN_READONLY)
        val tripId = { db.rawQuery("SELECT tripId FROM offer_user_join WHERE groupId = ? AND userId = ?", arrayOf(offer.groupId, app.currentUser.id))
            .use { if (it.moveToFirst()) it.getString(0) else null } }
        idleUntil { tripId() != null }
        val trip = tripId()!!
        assertEquals("100101" to 1, likes(trip))

        // Liked again, the picker lists that trip ticked; unticking it and closing the picker takes the like off.
        shadowOf(gallery).clickMenuItem(R.id.action_like)
        val sheet = { gallery.supportFragmentManager.fragments.filterIsInstance<TripSelectionBottomSheet>().singleOrNull() }
        val row = { sheet()?.dialog?.findViewById<RecyclerView>(R.id.tripListRecyclerView)?.findViewHolderForAdapterPosition(1) }
        idleUntil { row() != null }
        row()!!.itemView.performClick()
        sheet()!!.dialog!!.findViewById<Toolbar>(R.id.bottomSheetToolbar).menu.performIdentifierAction(R.id.done, 0)
        idleUntil { likes(trip).second == 0 }
        assertEquals("100101" to 0, likes(trip))
    }

    /** Unticking the trip in the offer page's picker takes the like off the device too (not only the backend). */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun offerPageUnlikeLeavesHeartEmptyAndPickerUnticked() {
        val app = ApplicationProvider.getApplicationContext<HoliApplication>()
        val page = Robolectric.buildActivity(OfferDetailsActivity::class.java,
            Intent(app, OfferDetailsActivity::class.java).putExtra("offerId", "100101")).setup()
        val heart = { page.get().findViewById<ImageView>(R.id.offerLikeButton) }
        val filled = { heart().drawable.constantState == app.getDrawable(R.drawable.ic_rounded_like_filled)!!.constantState }
        val sheet = { page.get().supportFragmentManager.fragments.filterIsInstance<TripSelectionBottomSheet>().singleOrNull() }
        val row = { sheet()?.dialog?.findViewById<RecyclerView>(R.id.tripListRecyclerView)?.findViewHolderForAdapterPosition(1)?.itemView }
        idleUntil { "Villa Aurora" in texts(page.get().window.decorView) }  // data.json: offer 100101
        tap(heart())  // no trip yet: one is made with the offer liked in it
        idleUntil { filled() }
        tap(heart())  // the picker lists that trip ticked; it is unticked and the picker closed
        idleUntil { row()?.findViewById<CheckBox>(R.id.checkboxTripItem)?.isChecked == true }
        tap(row()!!)
        tap(sheet()!!.dialog!!.findViewById(R.id.done))
        val trip = SQLiteDatabase.openDatabase(app.getDatabasePath("trips.db").path, null, SQLiteDatabase.OPEN_READONLY)
            .rawQuery("SELECT id FROM trip", null).use { it.moveToFirst(); it.getString(0) }
        idleUntil { likes(trip).second == 0 }
        idleUntil { page.pause().resume(); !filled() }  // back on the page, the heart shows the device's likes
        assertFalse(filled())
        tap(heart())
        idleUntil { row() != null }
        assertFalse(row()!!.findViewById<CheckBox>(R.id.checkboxTripItem).isChecked)
        assertEquals("100101" to 0, likes(trip))
    }

    /** Liking a unit of a listing, or taking the like off, reports the unit as the offer and the listing as its group. */
    @Test
    fun likeOfAUnitReportsTheUnitAsOfferAndTheListingAsGroup() {
        val app = ApplicationProvider.getApplicationContext<HoliApplication>()
        val component = app.generatedComponent()  // DaggerAppComponent, as the like screens get it
        fun <T> get(name: String) = component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component) as T
        val likes = get<TripLikeApi>("tripLikeApi")
        val checkIn = LocalDate.now().plusDays(40)
        val offer = get<OfferApi>("offerApi").getOffer("1003021", "$checkIn", "${checkIn.plusDays(7)}", 2, 0).blockingGet()
        val trip = likes.createTrip("Mallorca", null, null, 2).subscribeOn(Schedulers.io()).blockingGet()

        // data.json: 1003021 is a unit of the listing 100302.
        val result = likes.buildLikeResults(listOf(trip), offer).test()
        idleUntil { result.valueCount() == 1 }
        assertEquals(listOf(LikeResult.Liked("1003021", "100302", "Mallorca")), result.values().single())

        // Unticked in the picker, the trip holding it reports the same ids on the way out.
        val unlike = likes.buildLikeResults(listOf(trip.copy(selected = true)), offer).test()
        idleUntil { unlike.valueCount() == 1 }
        assertEquals(listOf(LikeResult.Unliked("1003021", "100302", "Mallorca")), unlike.values().single())
    }
}
