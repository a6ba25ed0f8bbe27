/*
 * Fills an address card for a booking: the location name as text, plus a small static map preview
 * with a house marker at the booking's coordinates. The owner constructs it with the card's
 * binding, a child FragmentManager that hosts the map fragment, and an openMap callback. The
 * constructor wires that callback to the button and the overlay, and to map taps once a map has
 * loaded. bind drives the rest: it sets or hides the address text and, only when a location
 * exists, calls showMap. showMap reuses or adds the lite-mode map fragment, then styles the map,
 * places the marker and turns off gestures.
 */
package app.booking.payment

import androidx.fragment.app.FragmentManager
import app.analytics.VectorBitmapUtils
import app.databinding.AddressMapBinding
import app.extensions.setGone
import app.avatar.NightModeChecker
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.CameraUpdateFactory

class BookingMapSection(
    private val binding: AddressMapBinding,
    private val childFragmentManager: FragmentManager,
    private val openMap: () -> Unit,
) {

    init {
        // Clips the embedded map to the outline of the frame, so the map follows the frame's
        // shape.
        binding.mapFrame.clipToOutline = true
        binding.openMapButton.setOnClickListener { openMap() }
        binding.mapOverlay.setOnClickListener { openMap() }
    }

    private fun showMap(locationEntity: BookingEntity.LocationEntity) {
        // Lite mode
        val options = GoogleMapOptions().liteMode(true)
        // The fragment is looked up by tag first, so a repeated bind reuses the existing map and
        // does not add a second one under the same tag.
        val mapFragment = childFragmentManager.findFragmentByTag("map_fragment") as SupportMapFragment?
            ?: SupportMapFragment.newInstance(options).also {
                childFragmentManager.beginTransaction()
                    .replace(R.id.mapFrameLayout, it, "map_fragment")
                    .setReorderingAllowed(true)
                    .commit()
            }

        mapFragment.getMapAsync { googleMap ->
            applyMapStyle(googleMap)
            // A missing lat or lng falls back to 0.0 on its own, so a location with neither value
            // puts the marker at 0,0.
            addHouseMarker(googleMap, LatLng(locationEntity.lat?.toDouble() ?: 0.0, locationEntity.lng?.toDouble() ?: 0.0))
            // Gestures and the map toolbar are turned off, so the preview stays static, and a tap
            // only triggers openMap.
            googleMap.uiSettings.setAllGesturesEnabled(false)
            googleMap.uiSettings.setMapToolbarEnabled(false)
            // Tapping the map opens the full map
            googleMap.setOnMapClickListener {
                openMap()
            }
        }
    }

    private fun addHouseMarker(googleMap: GoogleMap, latLng: LatLng) {
        val houseIcon = VectorBitmapUtils.loadVectorBitmap(binding.root.context, R.drawable.ic_house_pin)
            ?.let { BitmapDescriptorFactory.fromBitmap(it) }
        // The anchor (0.5, 1) places the bottom centre of the pin image on the coordinate. If the
        // vector fails to load, the icon is null and the default marker is used.
        val markerOptions = MarkerOptions().position(latLng).anchor(0.5f, 1f).icon(houseIcon)
        val addedMarker = googleMap.addMarker(markerOptions)
        // A z-index of 2 draws this marker above markers that keep the default z-index of 0.
        addedMarker?.setZIndex(2f)

        // Centres the camera on the marker at zoom level 12 with no animation.
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(latLng, 12f)
        )
    }

    private fun applyMapStyle(googleMap: GoogleMap) {
        // A custom style is applied only in night mode; otherwise the default map style is kept.
        if (NightModeChecker.isNightMode(binding.root.context)) {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(binding.root.context, R.raw.mapstyle_night))
        }
    }

    fun bind(bookingEntity: BookingEntity) {
        bookingEntity.offer?.location?.name.also { address ->
            if (address.isNullOrEmpty()) {
                binding.addressText.setGone()
            } else {
                binding.addressText.text = address
            }
        }

        // When there is no location, no map fragment is added, and the map frame stays empty.
        bookingEntity.offer?.location?.also { showMap(it) }
    }

    companion object
}
