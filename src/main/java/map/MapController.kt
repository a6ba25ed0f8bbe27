/*
 * Each call goes straight to the GoogleMap, so it must be made on the main thread, as GoogleMap
 * requires.
 */
package map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * Thin controller over a [GoogleMap]: switches the map's UI controls, moves its camera and
 * reports camera changes.
 */
class MapController(private val map: GoogleMap) {

    fun setMapToolbarEnabled(enabled: Boolean) {
        map.uiSettings.isMapToolbarEnabled = enabled
    }

    fun setCompassEnabled(enabled: Boolean) {
        map.uiSettings.isCompassEnabled = enabled
    }

    fun setMyLocationButtonEnabled(enabled: Boolean) {
        map.uiSettings.isMyLocationButtonEnabled = enabled
    }

    fun setZoomControlsEnabled(enabled: Boolean) {
        map.uiSettings.isZoomControlsEnabled = enabled
    }

    @Suppress("DEPRECATION")
    fun setOnCameraChangeListener(listener: GoogleMap.OnCameraChangeListener?) {
        // Uses the deprecated single camera-change callback; passing null removes the current
        // listener.
        map.setOnCameraChangeListener(listener)
    }

    fun setCenter(center: LatLng) {
        // Jumps without animation and keeps the current zoom, tilt and bearing.
        map.moveCamera(CameraUpdateFactory.newLatLng(center))
    }
}
