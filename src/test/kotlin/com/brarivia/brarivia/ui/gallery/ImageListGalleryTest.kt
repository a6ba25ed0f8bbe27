/*
 * Both tests fetch an offer through OfferApi from the rule's backend, start
 * ImageListGalleryActivity from a bare host Activity, and then build the gallery from the intent
 * the host recorded. The first test checks the photo count and the price label. The second test
 * taps the first photo and checks that the full-screen intent carries the search query. start must
 * run before nextStartedActivityForResult is read, or there is no intent to build from.
 */
package com.brarivia.brarivia.ui.gallery

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.OfferApi
import app.analytics.OfferTextFormatter
import app.di.LocalBackend
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.SearchQuery
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** The photo gallery of an offer lists the offer's photos under its booking CTA. */
@RunWith(RobolectricTestRunner::class)
class ImageListGalleryTest {
    /**
     * The rule supplies the Retrofit that every offer fetch in this class goes through.
     */
    @get:Rule val backend = LocalBackend()

    @Test
    fun galleryListsOffersPhotosUnderItsCta() {
        // Forty days ahead keeps the stay in the future; check-out is seven days later, both
        // passed as ISO strings.
        val checkIn = LocalDate.now().plusDays(40)
        val offer = backend.apiRetrofit().create(OfferApi::class.java)  // as NetworkApiModule.provideOffersApi
            .getOffer("100101", "$checkIn", "${checkIn.plusDays(7)}", 2, 0).blockingGet()
        // start takes java.util.Date, so each LocalDate becomes local midnight.
        fun date(d: LocalDate) = Date.from(d.atStartOfDay(ZoneId.systemDefault()).toInstant())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Under Robolectric the launch is only recorded on the host's shadow, which is why the
        // gallery is built from that intent below.
        ImageListGalleryActivity.start(host, offer, null, date(checkIn), date(checkIn.plusDays(7)), 2, 0, null, null, null, null,
            true, "Photos", "5 photos", offer.photos!!)  // as OfferDetailsActivity.openGallery
        val gallery = Robolectric.buildActivity(ImageListGalleryActivity::class.java,
            shadowOf(host).nextStartedActivityForResult.intent).setup().get()

        // data.json: offer 100101 "Villa Aurora" has 5 photos.
        assertEquals(5, gallery.findViewById<RecyclerView>(R.id.recyclerViewImageGallery).adapter!!.itemCount)
        // The expected text comes from the same formatter call, so the test tracks the formatter,
        // not a fixed string.
        assertEquals(OfferTextFormatter.getPriceText(true, offer, null),
            gallery.findViewById<TextView>(R.id.priceTextView).text.toString())
    }

    /** A photo tapped in the gallery opens the full-screen photos with the search the gallery was started from. */
    @Test
    fun tappedPhotoOpensFullScreenWithTheSearch() {
        // Null dates fetch the offer without a stay.
        val offer = backend.apiRetrofit().create(OfferApi::class.java).getOffer("100201", null, null, 2, 0).blockingGet()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val query = SearchQuery().apply { searchValue = "Lake Garda"; regionIds = "28102" }
        ImageListGalleryActivity.start(host, offer, null, null, null, 2, 0, null, "search", "", query,
            true, "Photos", "4 photos", offer.photos!!)  // as OfferDetailsActivity.openGallery after a search
        val gallery = Robolectric.buildActivity(ImageListGalleryActivity::class.java,
            shadowOf(host).nextStartedActivityForResult.intent).setup().get()

        // The explicit measure and layout create view holders, so position 0 can be found below.
        val photos = gallery.findViewById<RecyclerView>(R.id.recyclerViewImageGallery).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        // Depth-first search that returns the view itself or the first descendant with a click
        // listener, or null if there is none.
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(photos.findViewHolderForAdapterPosition(0)!!.itemView)!!.performClick()
        val fullScreen = shadowOf(gallery).nextStartedActivity
        assertEquals(FullScreenImageActivity::class.java.name, fullScreen.component?.className)
        // The query must survive as the parcelable "searchQuery" extra.
        assertEquals("Lake Garda", fullScreen.getParcelableExtra<SearchQuery>("searchQuery")?.searchValue)
    }
}
