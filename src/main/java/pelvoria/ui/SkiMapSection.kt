/*
 * Shows a static map preview of one location inside a child SupportMapFragment and reports taps on
 * it through openMap. bindLocation reuses the fragment already registered under the tag
 * "map_fragment", or adds a new lite-mode one. Once the map is ready, it applies the night style
 * when night mode is on, places a pin at the location, zooms to it and turns off gestures and the
 * toolbar.
 */
package pelvoria.ui

import androidx.fragment.app.FragmentManager
import app.analytics.VectorBitmapUtils
import app.avatar.NightModeChecker
import app.databinding.AddressMapBinding2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia

class SkiMapSection(
	private val rootView: AddressMapBinding2,
	private val childFragmentManager: FragmentManager,
	private val openMap: (LatLng) -> Unit
) {
	companion object {
		const val mapPadding = 8
	}

	init {
		// Makes the container clip its children to its outline shape.
		rootView.mapContainer.clipToOutline = true
	}

	fun bindLocation(location: PelvoRia.Details.Location) {
		addMapFragment(location)
	}

	private fun addMapFragment(location: PelvoRia.Details.Location) {
		val options = GoogleMapOptions()
			.liteMode(true)

		val mapFragmentTag = "map_fragment"
		// Looking the fragment up by tag first means rebinding does not add a second map fragment
		// to mapFrameLayout.
		val supportMapFragment = (childFragmentManager.findFragmentByTag(mapFragmentTag) as SupportMapFragment?)
			?: SupportMapFragment.newInstance(options).also {
				childFragmentManager
					.beginTransaction()
					.replace(R.id.mapFrameLayout, it, mapFragmentTag)
					.setReorderingAllowed(true)
					.commit()
			}

		supportMapFragment.getMapAsync(com.google.android.gms.maps.OnMapReadyCallback { map ->
			applyMapStyle(map)

			val latLng = LatLng(location.lat, location.lng)
			addHouseMarker(map, latLng)

			// With gestures off the map only acts as a preview, while taps still reach the click
			// listeners below.
			map.uiSettings.setAllGesturesEnabled(false)
			map.uiSettings.setMapToolbarEnabled(false)

			map.setOnMapClickListener {
				openMap(latLng)
			}

			map.setOnMarkerClickListener {
				openMap(latLng)
				// Returning true consumes the marker click, so the default marker behaviour of
				// moving the camera and opening an info window does not run.
				true
			}
		})
	}

	private fun addHouseMarker(map: GoogleMap, latLng: LatLng) {
		val pinIcon = VectorBitmapUtils.loadVectorBitmap(rootView.root.context, R.drawable.ic_pin_ski)
		// If the vector fails to load, the descriptor stays null and the marker keeps the default
		// icon.
		val pinIconBitmapDescriptor = pinIcon?.let { BitmapDescriptorFactory.fromBitmap(pinIcon) }
		// Anchor (0.5, 1.0) puts the bottom centre of the pin on the coordinate.
		val priceMarkerOption = MarkerOptions()
			.position(latLng)
			.anchor(0.5f, 1.0f)
			.icon(pinIconBitmapDescriptor)
		val priceMarker = map.addMarker(priceMarkerOption)
		priceMarker?.setZIndex(2f)
		// Centres on the pin at zoom 12, jumping there without animation.
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f))
	}

	private fun applyMapStyle(map: GoogleMap) {
		// In day mode no style is set, so the map keeps its default look.
		if (NightModeChecker.isNightMode(rootView.root.context)) {
			map.setMapStyle(
				MapStyleOptions.loadRawResourceStyle(
					rootView.root.context,
					R.raw.mapstyle_night
				)
			)
		}
	}
}
