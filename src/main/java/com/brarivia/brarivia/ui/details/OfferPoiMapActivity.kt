/*
 * Shows a Google map of an offer's house with its nearby points of interest, and a bottom sheet
 * with walking and driving times for the tapped one. onCreate reads the offer, bounds and selected
 * POI id from the intent or saved state, wires the tap listeners and starts both the map load and
 * the POI request. The POI response picks out the selected POI, if any, and selecting one fires
 * two direction requests whose results fill the sheet and the map. All requests share one
 * CompositeDisposable cleared in onDestroy, and selectedPoiId is the shared state that late
 * travel-time responses are checked against.
 */
package com.brarivia.brarivia.ui.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import api.DirectionsApi
import api.OfferApi
import app.details.PoiBottomSheetBinder
import app.details.PoiMapController
import app.details.TravelTimeBinder
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.poi.Poi
import com.brarivia.brarivia.ui.calendar.AlternativeDatesState
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLngBounds
import config.BackendConfigManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import map.MapController

/**
 * Full-screen map of an offer: the house and the points of interest around it. Opened from the
 * offer details page, either on the whole map or with one POI selected.
 */
class OfferPoiMapActivity : OfferPoiMapActivityBase() {

    /**
     * Injected fields that may be null; each loader returns early when the one it needs is null,
     * so the map then lacks POIs or travel times.
     */
    @JvmField
    var offersApi: OfferApi? = null

    @JvmField
    var alternativeDatesState: AlternativeDatesState? = null

    @JvmField
    var directionsApi: DirectionsApi? = null

    @JvmField
    var backendConfigManager: BackendConfigManager? = null

    private val mapController = PoiMapController(PoiMapController.MarkerType.ICONS)
    private val sheetBinder = PoiBottomSheetBinder()
    private val travelTimeBinder = TravelTimeBinder()
    private val disposables = CompositeDisposable()
    private var offer: Offer? = null
    /**
     * Id of the POI whose sheet is open, or null; it is saved in onSaveInstanceState and decides
     * whether a travel-time result is still wanted.
     */
    private var selectedPoiId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_poi_map)
        // Both binders are bound to the layout's root view before any listener below can fire.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        sheetBinder.bind(root)
        travelTimeBinder.bind(root)
        sheetBinder.setOnCloseListener { sheetBinder.hideSheet() }
        offer = intent.getParcelableExtra(EXTRA_OFFER)
        // A saved id wins over the intent's, so after recreation the last selection is restored; a
        // saved null (after a map tap) falls back to the intent's id.
        selectedPoiId = savedInstanceState?.getString(EXTRA_POI_ID) ?: intent.getStringExtra(EXTRA_POI_ID)
        mapController.setBounds(intent.getParcelableExtra(EXTRA_BOUNDS), true)
        // Coordinates are converted to Double here; a missing offer or location passes nulls.
        mapController.setHouseLocation(offer?.location?.lat?.toDouble(), offer?.location?.lng?.toDouble(), true)
        // The id is updated first, so a travel-time response for a previously tapped POI is
        // ignored when it arrives.
        mapController.setPoiClickListener { poi ->
            selectedPoiId = poi.id
            mapController.selectPoi(poi, false)
            sheetBinder.showPoi(poi)
            loadTravelTimes(poi)
        }
        // A tap on empty map clears the id, which also makes any pending travel-time response be
        // ignored.
        mapController.setMapClickListener {
            selectedPoiId = null
            mapController.clearSelection()
            sheetBinder.hideSheet()
        }
        // After recreation the fragment manager has already restored the map fragment, so a new
        // one is added only on first creation and the container never holds two.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
            ?: SupportMapFragment.newInstance().also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.map, it)
                    .setReorderingAllowed(true)
                    .commit()
            }
        // The map arrives asynchronously and may be ready before or after the POI response; each
        // path feeds mapController on its own.
        mapFragment.getMapAsync { onMapReady(it, mapFragment) }
        loadPois()
    }

    private fun onMapReady(map: GoogleMap, mapFragment: SupportMapFragment) {
        mapController.attach(mapFragment.view, map, this)
        mapController.applyMapStyle()
        sheetBinder.bindMap(MapController(map))
    }

    private fun loadPois() {
        // No offer id or no API means no request; the map then shows only the house.
        val offerId = offer?.id ?: return
        val api = offersApi ?: return
        disposables.add(
            api.getPois(offerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pois ->
                    // Without a selected POI the camera fits all of them; otherwise it goes to the
                    // selected one.
                    val selected = pois.values.flatten().firstOrNull { it.id != null && it.id == selectedPoiId }
                    // Ids are compared only when non-null, so a null selectedPoiId matches
                    // nothing; all POI groups are searched after flattening.
                    mapController.setPois(pois, selected == null)
                    if (selected != null) {
                        mapController.selectPoi(selected, true)
                        sheetBinder.showPoi(selected)
                        loadTravelTimes(selected)
                    }
                }, {
                    // Without POIs the map still shows the house.
                })
        )
    }

    private fun loadTravelTimes(poi: Poi) {
        // Every input is required: no directions API, no key in the backend config or no offer
        // location ends the call without a request.
        val api = directionsApi ?: return
        val apiKey = backendConfigManager?.getConfig()?.getApiKey() ?: return
        val origin = offer?.location?.let { "${it.lat},${it.lng}" } ?: return
        // Both ends are sent as "lat,lng" text built with Kotlin string templates.
        val destination = "${poi.location?.lat},${poi.location?.lng}"
        // The locale's language tag, e.g. en-GB, is sent as the language of both direction
        // requests.
        val language = languageManager.getLocale().toLanguageTag()
        // zipWith waits for both the walking and the driving answer and emits them as one pair; if
        // either fails the error handler runs and neither is shown.
        disposables.add(
            api.getTravelTime(origin, destination, "walking", language, apiKey)
                .zipWith(api.getTravelTime(origin, destination, "driving", language, apiKey)) { walking, driving -> walking to driving }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (walking, driving) ->
                    if (poi.id != selectedPoiId) return@subscribe
                    // The layout's variable 86 reaches the sheet's foot slot, 29 its car slot.
                    travelTimeBinder.bindTravelTimeSummary(walking)
                    travelTimeBinder.bindTravelTime(driving)
                    // The same pair also feeds the map controller, walking as the short time and
                    // driving as the long one.
                    mapController.setShortTravelTime(walking)
                    mapController.setLongTravelTime(driving)
                }, {
                    // Without travel times the sheet shows no distance.
                })
        )
    }

    /**
     * Fixed analytics name for this screen.
     */
    override fun getScreenName(): String = "offer_poi_map"

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The id is written after super; a null id is saved too, and onCreate then falls back to
        // the intent's id.
        outState.putString(EXTRA_POI_ID, selectedPoiId)
    }

    override fun onDestroy() {
        // Clearing disposes pending POI and direction requests, so their callbacks never touch the
        // views of a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_OFFER = "offer"
        private const val EXTRA_BOUNDS = "viewPortBounds"
        private const val EXTRA_POI_ID = "poiId"

        @JvmStatic
        fun start(context: Context, offer: Offer?, viewPortBounds: LatLngBounds?, poi: Poi?) {
            context.startActivity(
                Intent(context, OfferPoiMapActivity::class.java)
                    .putExtra(EXTRA_OFFER, offer)
                    .putExtra(EXTRA_BOUNDS, viewPortBounds)
                    .putExtra(EXTRA_POI_ID, poi?.id)
            )
        }
    }
}
