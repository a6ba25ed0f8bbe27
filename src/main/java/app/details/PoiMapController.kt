/*
 * Draws points of interest, a house marker and an optional route on a GoogleMap, and moves the
 * camera to fit them. Most setters store their values in fields and only touch the map once attach
 * has supplied the view, map and context. Attach then replays the stored bounds, house and POIs,
 * so those setters may run before or after it. Marker taps are routed by tag: POI markers carry
 * their Poi, while the untagged house marker goes to the plain marker listener. Selecting a POI
 * redraws its marker as selected, and once both travel times are set a route is drawn from one of
 * them.
 */
package app.details

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import app.analytics.LinkAndTravelUtils
import app.analytics.RangeMapper
import app.analytics.VectorBitmapUtils
import app.avatar.DistanceStats
import app.avatar.DistanceUtils
import app.avatar.NightModeChecker
import app.extensions.resolveColor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.TravelTime
import com.brarivia.brarivia.model.search.poi.OfferPoiWithDistance
import com.brarivia.brarivia.model.search.poi.Poi
import com.brarivia.brarivia.ui.ViewBindingAdapters
import icons.PoiIconFactory
import listeners.PoiClickListener
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap

/**
 * Each instance keeps one marker style, markerType, for its whole life; addPoiMarker switches on
 * it for every POI marker it draws.
 */
class PoiMapController(private val markerType: MarkerType) {

    private lateinit var context: Context
    private var mapView: View? = null
    private lateinit var map: GoogleMap
    private var pois: List<Poi> = emptyList()

    /**
     * Holds POI markers only; the house marker lives in houseMarker, so clearMarkers leaves it on
     * the map.
     */
    private val markers = ArrayList<Marker>()

    private var houseLocation: LatLng? = null
    private var houseMarker: Marker? = null
    /**
     * Read again when a deferred camera move fires, so the value current at layout time is the one
     * used.
     */
    private var bounds: LatLngBounds? = null

    private var mapClickListener: Runnable? = null
    private var markerClickListener: Runnable? = null

    private var poiClickListener: PoiClickListener<Poi>? = null

    private var selectedPoi: Poi? = null
    private var routePolyline: Polyline? = null
    /**
     * Set in attach together with map, so drawRoute, which returns early without map, only ever
     * sees the resource values.
     */
    private var routeLineWidth = 0
    private var routeColor = Color.BLACK
    private var routePadding = 0
    private var shortTravelTime: TravelTime? = null
    private var longTravelTime: TravelTime? = null
    /**
     * When true, drawRoute widens the camera to include the selected POI, POIs of its type and the
     * house.
     */
    private var fitToSelectedPoi = false

    private var satelliteMode = false
    private var markersEnabled = true

    enum class MarkerType {
        DOTS,
        ICONS
    }

    private class PoiDistanceAscComparator : Comparator<OfferPoiWithDistance> {
        override fun compare(o1: OfferPoiWithDistance, o2: OfferPoiWithDistance): Int {
            return o1.distanceToHouse.compareTo(o2.distanceToHouse)
        }
    }

    /**
     * Negating both distances reverses the order, so the farthest POI sorts first: 3.0 and 7.0
     * become -3.0 and -7.0, which puts 7.0 ahead.
     */
    private class PoiDistanceDescComparator : Comparator<OfferPoiWithDistance> {
        override fun compare(o1: OfferPoiWithDistance, o2: OfferPoiWithDistance): Int {
            return (-o1.distanceToHouse).compareTo(-o2.distanceToHouse)
        }
    }

    fun setPoiClickListener(poiClickedListener: PoiClickListener<Poi>) {
        this.poiClickListener = poiClickedListener
    }

    fun setPois(pois: Map<String, List<Poi>>, fitToPois: Boolean) {
        // Category keys are discarded; a POI's position in this flattened list later becomes its
        // marker index for z-ordering.
        this.pois = pois.values.flatten()

        // Before attach the list is only stored; attach draws it later through showPois.
        if (!this::map.isInitialized) return
        showPois(fitToPois)
    }

    fun setSatelliteMode(satelliteMode: Boolean) {
        this.satelliteMode = satelliteMode
        if (!this::map.isInitialized) return

        map.mapType = if (satelliteMode) 2 else 1
    }

    fun applyMapStyle() {
        var style: MapStyleOptions? = null

        // The style stays null when there is no context or night mode is off.
        if (this::context.isInitialized) {
            style = if (NightModeChecker.isNightMode(context))
                MapStyleOptions.loadRawResourceStyle(context, R.raw.mapstyle_night)
            else
                null
        }

        if (this::map.isInitialized) {
            // Passing null here resets the map to its default styling, so switching out of night
            // mode removes the night style.
            map.setMapStyle(style)
        }
    }

    fun attach(view: View?, map: GoogleMap, context: Context) {
        mapView = view
        this.context = context
        this.map = map

        // Route width, padding and colour are read once here and reused for every later route and
        // fit.
        routeLineWidth = context.resources.getDimensionPixelSize(R.dimen.route_line_width)
        routePadding = context.resources.getDimensionPixelOffset(R.dimen.map_route_padding)

        routeColor = context.resolveColor(R.attr.colorPrimary)

        // Method references keep tap handling inside this class, where the markersEnabled check
        // and tag routing happen.
        map.setOnMarkerClickListener(this::handleMarkerClick)
        map.setOnMapClickListener(this::notifyMapClick)

        // Both camera moves do nothing while bounds is null; showPois is called with false, so
        // attaching never fits to POIs.
        moveCameraToBounds()
        showHouseMarker(false)
        showPois(false)
        moveCameraToBounds()
    }

    fun setShortTravelTime(shortTravelTime: TravelTime?) {
        this.shortTravelTime = shortTravelTime
        updateRoute()
    }

    fun clearSelection() {
        // With nothing selected there is no marker to swap back, so the route and travel times are
        // also left untouched.
        if (selectedPoi == null) return

        // Finds the selected POI's markers by comparing Poi ids from their tags; untagged markers
        // are skipped.
        val deletedMarkers = markers
            .filter { poi ->
                val point = poi.tag as? Poi ?: return@filter false
                point.id == selectedPoi!!.id
            }
            .onEach { it.remove() }

        markers.removeAll(deletedMarkers)

        val poi = selectedPoi!!
        // The POI is re-added unselected at its index in pois, or at 0 when it is no longer in the
        // list.
        val poiIndex = pois.indexOf(poi).let { if (it == -1) 0 else it }
        addPoiMarker(poi, poiIndex, false)

        selectedPoi = null

        // Dropping both travel times means a new route is drawn only after both setters run again.
        routePolyline?.remove()
        routePolyline = null
        shortTravelTime = null
        longTravelTime = null
    }

    fun selectPoi(poi: Poi?, fitToPoi: Boolean) {
        // Any earlier selection is restored to its normal marker before the new one is applied.
        clearSelection()

        if (!this::map.isInitialized || poi == null) return

        map.uiSettings.isZoomControlsEnabled = false

        // Removes the POI's unselected marker from the map so that only the selected version below
        // stays visible.
        markers.filter {
            val point = it.tag as? Poi ?: return@filter false
            point.id == poi.id
        }.forEach { it.remove() }

        // The index 0 has no effect here, because selected markers always get z-index 1.
        addPoiMarker(poi, 0, true)

        selectedPoi = poi
        fitToSelectedPoi = fitToPoi
    }

    fun setBounds(bounds: LatLngBounds?, moveToBounds: Boolean) {
        this.bounds = bounds

        if (moveToBounds) {
            moveCameraToBounds()
        }
    }

    fun setLongTravelTime(longTravelTime: TravelTime?) {
        this.longTravelTime = longTravelTime
        updateRoute()
    }

    fun setHouseLocation(latitude: Double?, longitude: Double?, moveCamera: Boolean) {
        // If either coordinate is null the previous house location and marker are kept.
        if (latitude == null || longitude == null) return

        houseLocation = LatLng(latitude, longitude)
        showHouseMarker(moveCamera)
    }

    fun setMarkerClickListener(listener: Runnable) {
        this.markerClickListener = listener
    }

    fun setMarkersEnabled(enabled: Boolean) {
        markersEnabled = enabled
        // Reads map directly, so this must only be called after attach has set it.
        map.uiSettings.isMapToolbarEnabled = enabled
    }

    fun setMapClickListener(mapClickedListener: Runnable) {
        this.mapClickListener = mapClickedListener
    }

    private fun showHouseMarker(moveCamera: Boolean) {
        if (!this::map.isInitialized || houseLocation == null) return

        // Without a context the house marker is added with a null icon.
        val houseIcon = if (this::context.isInitialized) {
            PoiIconFactory(context).selectedIcon(R.drawable.ic_house_24)
        } else {
            null
        }

        val markerOptions = MarkerOptions()
            .position(houseLocation!!)
            .anchor(0.5f, 0.5f)
            .icon(houseIcon)

        // Removing the old marker first keeps exactly one house marker when the location changes.
        houseMarker?.remove()
        houseMarker = map.addMarker(markerOptions)
        // Z-index 2 keeps the house above selected POI markers, which use 1.
        houseMarker?.setZIndex(2f)

        if (moveCamera) {
            moveCameraToHouse()
        }
    }


    private fun moveCameraToHouse() {
        if (houseLocation == null) return
        val mapView = mapView ?: return

        // Runs on the next layout only: it unregisters itself first, then reads houseLocation at
        // that moment.
        val onceOnly: View.OnLayoutChangeListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                if (houseLocation != null) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(houseLocation!!, 12f))
                }
            }
        }

        // Moves at once only when the view is laid out with no pending layout; otherwise it waits
        // for the listener above.
        if (ViewCompat.isLaidOut(mapView) && !mapView.isLayoutRequested) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(houseLocation!!, 12f))
        } else {
            mapView.addOnLayoutChangeListener(onceOnly)
        }
    }

    private fun moveCameraToBounds() {
        if (bounds == null) return
        val mapView = mapView ?: return

        val onceOnly: View.OnLayoutChangeListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                bounds?.let {
                    // Padding 0 makes the bounds touch the view edges.
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(it, 0))
                }
            }
        }

        if (ViewCompat.isLaidOut(mapView) && !mapView.isLayoutRequested) {
            bounds?.let {
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(it, 0))
            }
        } else {
            mapView.addOnLayoutChangeListener(onceOnly)
        }
    }

    private fun handleMarkerClick(marker: Marker): Boolean {
        // Returning false leaves the tap to the map's default marker behaviour and skips both
        // listeners.
        if (!markersEnabled) return false

        // Only the house marker is added without a tag, so untagged taps go to
        // markerClickListener.
        if (marker.tag == null) {
            markerClickListener?.run()
            return true
        }

        val poi = marker.tag as Poi
        poiClickListener?.accept(poi)

        return true
    }

    private fun notifyMapClick(point: LatLng) {
        mapClickListener?.run()
    }

    private fun showPois(fitToPois: Boolean) {
        clearMarkers()

        // Markers were already cleared, so an empty list leaves no POI markers and no camera
        // change.
        if (pois.isEmpty()) return

        val poiWithDistancesList = ArrayList<OfferPoiWithDistance>()
        pois.forEachIndexed { index, poi: Poi ->
            if (poi.location?.lat == null || poi.location?.lng == null) return@forEachIndexed

            poiWithDistancesList.add(
                OfferPoiWithDistance(poi, houseLocation?.let {
                    DistanceUtils.distanceBetween(
                        it,
                        LatLng(poi.location!!.lat!!.toDouble(), poi.location!!.lng!!.toDouble())
                    )
                } ?: 0.0)
            )

            // The index is the position in the full pois list, skipped POIs included.
            addPoiMarker(poi, index, false)
        }

        if (!fitToPois) {
            return
        }

        if (poiWithDistancesList.size > 1) {
            poiWithDistancesList.sortWith(PoiDistanceAscComparator())
        }

        val minDistance = DistanceStats.minDistance(poiWithDistancesList)
        val maxDistance = DistanceStats.maxDistance(poiWithDistancesList)
        val avgDistance = DistanceStats.averageDistance(poiWithDistancesList)
        // Example: if the helpers return minimum 1, maximum 9 and average 5, then 5 + 8 * 3 = 29
        // is capped to 15; with 1, 3 and 2 it gives 2 + 2 * 3 = 8.
        val threshold = kotlin.math.min(avgDistance + (maxDistance - minDistance) * 3, 15.0)

        removeCrowdedPois(poiWithDistancesList, threshold)

        val poisToFit = poiWithDistancesList.map { it.poi }
        fitCameraToPois(poisToFit)
    }

    /**
     * Works through POIs from farthest to nearest and removes one beyond the threshold while
     * another POI of the same type is still in the list, so each type keeps at least one entry.
     * Example with threshold 8: type A at 20, 18 and 3 loses 20 and 18; type B at 20 and 18 loses
     * only 20.
     */
    private fun removeCrowdedPois(poiWithDistancesList: MutableList<OfferPoiWithDistance>, threshold: Double) {
        if(poiWithDistancesList.size > 1) {
            poiWithDistancesList.sortWith(PoiDistanceDescComparator())
        }

        val iterator = poiWithDistancesList.iterator()

        while (iterator.hasNext()) {
            val poiWithDistance = iterator.next()

            if (poiWithDistance.distanceToHouse > threshold) {
                // Counts from the current list, which already lacks entries removed earlier in
                // this loop.
                val crowdedPoiList = poiWithDistancesList.filter { it.poi.type == poiWithDistance.poi.type }
                if(crowdedPoiList.size > 1) {
                    iterator.remove()
                }
            }
        }
    }


    private fun fitCameraToPois(poiList: List<Poi>): Boolean {
        // The false result marks that no camera move was attempted.
        if (poiList.isEmpty()) {
            return false
        }

        val boundsBuilder = LatLngBounds.builder()
        // Entries from showPois all have coordinates, so a non-empty list gives the builder at
        // least one point.
        poiList.forEach { poi ->
            if (poi.location != null) {
                val latLng = LatLng(poi.location!!.lat!!.toDouble(), poi.location!!.lng!!.toDouble())
                boundsBuilder.include(latLng)
            }
        }

        // Including the house keeps it on screen together with the POIs.
        houseLocation?.let { boundsBuilder.include(it) }

        val onceOnly: View.OnLayoutChangeListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), routePadding))
            }
        }

        // Without a view the method reports success but does not move the camera.
        val mapView = mapView ?: return true
        if (ViewCompat.isLaidOut(mapView) && !mapView.isLayoutRequested) {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), routePadding))
        } else {
            mapView.addOnLayoutChangeListener(onceOnly)
        }

        return true
    }

    private fun clearMarkers() {
        // Each marker is removed from the map before the list is emptied; the house marker and
        // route are untouched.
        markers.forEach(Marker::remove)
        markers.clear()
    }

    private fun addIconMarker(poi: Poi, poiIndex: Int, isSelected: Boolean) {
        if (poi.location == null) return

        val latLng = LatLng(poi.location!!.lat!!.toDouble(), poi.location!!.lng!!.toDouble())

        // Returns before any marker is created when there is no context to build icons from.
        if (!this::context.isInitialized) return

        val id = ViewBindingAdapters.poiIconId(context, poi.type!!)
        // An id of 0 is treated as no icon for this type, so the POI gets no marker.
        if (id == 0) return

        val iconFactory = PoiIconFactory(context)
        val icon = if (isSelected) iconFactory.selectedIcon(id) else iconFactory.unselectedIcon(id)
        val markerOptions = MarkerOptions()
            .position(latLng)
            .icon(icon)


        // Tag and z-index are set on the created marker; only POI markers are tracked in markers.
        map.addMarker(markerOptions)?.apply {
            setAnchor(0.5f, 0.5f)
            tag = poi
            zIndex = computeMarkerZIndex(poiIndex, isSelected)
            markers.add(this)
        }
    }

    private fun addDotMarker(poi: Poi, poiIndex: Int, isSelected: Boolean) {
        // Assumes the location and both coordinates are non-null; showPois filters for that, but
        // selection paths do not.
        val latLng = LatLng(poi.location!!.lat!!.toDouble(), poi.location!!.lng!!.toDouble())
        val drawableRes = if (isSelected) R.drawable.ic_map_dot_selected else R.drawable.ic_map_dot

        // Without a context, or if the bitmap cannot be loaded, the dot marker gets a null icon.
        val icon = if (this::context.isInitialized) {
            VectorBitmapUtils.loadVectorBitmap(context, drawableRes)?.let { BitmapDescriptorFactory.fromBitmap(it) }
        } else {
            null
        }

        val markerOptions = MarkerOptions()
            .position(latLng)
            .icon(icon)

        map.addMarker(markerOptions)?.apply {
            markers.add(this)
            tag = poi
            zIndex = computeMarkerZIndex(poiIndex, isSelected)
        }
    }

    private fun updateRoute() {
        // Draws nothing until both travel times are set; each setter calls this, so the route
        // appears after the second arrives.
        val travelTime = getActiveTravelTime() ?: return
        val points = LinkAndTravelUtils.getRoutePoints(travelTime)
        drawRoute(points)
    }

    private fun drawRoute(points: List<LatLng>) {
        if (!this::map.isInitialized) return
        // The old polyline is removed before a new one is added, keeping at most one route on the
        // map.
        routePolyline?.remove()

        val routePolylineOptions = PolylineOptions()
            .width(routeLineWidth.toFloat())
            .color(routeColor)
            .geodesic(true)

        // Every route point goes into the bounds, so a fit always shows the whole route.
        val boundsBuilder = LatLngBounds.builder()
        for (latLng in points) {
            routePolylineOptions.add(latLng)
            boundsBuilder.include(latLng)
        }

        routePolyline = map.addPolyline(routePolylineOptions)

        if (fitToSelectedPoi) {
            selectedPoi?.let { selectedPoi ->
                val latLng = LatLng(selectedPoi.location!!.lat!!.toDouble(), selectedPoi.location!!.lng!!.toDouble())
                boundsBuilder.include(latLng)

                // Type matching ignores case; only POIs with both coordinates are added.
                pois.filter {
                    it.location?.lat != null && it.location?.lng != null &&
                        it.type.equals(selectedPoi.type, ignoreCase = true)
                }.forEach {
                    val ll = LatLng(it.location!!.lat!!.toDouble(), it.location!!.lng!!.toDouble())
                    boundsBuilder.include(ll)
                }
            }

            houseLocation?.let { boundsBuilder.include(it) }

            // newLatLngBounds needs a laid-out map view. Unlike the other camera moves, this one does
            // not wait for layout.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), routePadding))
        }
    }

    /**
     * Returns null unless both options are present.
     */
    private fun getActiveTravelTime(): TravelTime? {
        if (shortTravelTime == null || longTravelTime == null) return null
        // Example: a first-leg duration of 1200 selects the short option, while 2400 selects the
        // long one.
        return if (LinkAndTravelUtils.getFirstLegDuration(shortTravelTime!!) < 1800) {
            shortTravelTime
        } else {
            longTravelTime
        }
    }

    private fun computeMarkerZIndex(poiIndex: Int, isSelected: Boolean): Float {
        // Selected markers are drawn at 1, under the house marker at 2.
        return if (isSelected) {
            1f
        } else {
            // Unselected markers pass their index with the range 0 to pois.size - 1 and the target
            // range 0 to 1; with a single POI both ends of the first range are 0.
            RangeMapper.mapRange(
                poiIndex,
                0, pois.size - 1,
                0, 1
            )
        }
    }

    private fun addPoiMarker(poi: Poi, poiIndex: Int, isSelected: Boolean) {
        // Anything other than DOTS, which is only ICONS, gets icon markers.
        if (markerType == MarkerType.DOTS) {
            addDotMarker(poi, poiIndex, isSelected)
        } else {
            addIconMarker(poi, poiIndex, isSelected)
        }
    }
}
