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
import m9.c_2
import o9.i_2
import o9.k_2

class BookingMapSection(
    private val binding: AddressMapBinding,
    private val childFragmentManager: FragmentManager,
    private val openMap: () -> Unit,
) {

    init {
        // Clipping to the outline makes the map follow the frame's rounded background shape.
        binding.mapFrame.clipToOutline = true
        binding.openMapButton.setOnClickListener { openMap() }
        binding.mapOverlay.setOnClickListener { openMap() }
    }

    private fun showMap(locationEntity: BookingEntity.LocationEntity) {
        // Lite mode
        val options = GoogleMapOptions().o0(true)
        // Reusing the fragment found by tag avoids adding a second map fragment when this section
        // is bound again.
        val mapFragment = childFragmentManager.findFragmentByTag("map_fragment") as SupportMapFragment?
            ?: SupportMapFragment.newInstance(options).also {
                childFragmentManager.p()
                    .s(R.id.mapFrameLayout, it, "map_fragment")
                    .u(true)
                    .i()
            }

        mapFragment.b2 { googleMap ->
            applyMapStyle(googleMap)
            // A missing latitude or longitude falls back to 0.0, so the pin is placed at that
            // coordinate rather than skipped.
            addHouseMarker(googleMap, LatLng(locationEntity.lat?.toDouble() ?: 0.0, locationEntity.lng?.toDouble() ?: 0.0))
            googleMap.i().a(false)
            googleMap.i().d(false)
            // Tapping the map opens the full map
            googleMap.F {
                // Map taps and both button and overlay taps all route to the same openMap
                // callback.
                openMap()
            }
        }
    }

    private fun addHouseMarker(googleMap: c_2, latLng: LatLng) {
        val houseIcon = VectorBitmapUtils.loadVectorBitmap(binding.root.context, R.drawable.ic_house_pin)
            ?.let { o9.b_2.a(it) }
        // The anchor (0.5, 1) puts the bottom centre of the pin image on the location.
        val markerOptions = k_2().u0(latLng).k(0.5f, 1f).p0(houseIcon)
        val addedMarker = googleMap.a(markerOptions)
        addedMarker?.q(2f)

        googleMap.j(
            m9.b_2.d(latLng, 12f)
        )
    }

    private fun applyMapStyle(googleMap: c_2) {
        // The night style is applied only in night mode; otherwise the default map style stays.
        if (NightModeChecker.isNightMode(binding.root.context)) {
            googleMap.q(i_2.j(binding.root.context, R.raw.mapstyle_night))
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

        bookingEntity.offer?.location?.also { showMap(it) }
    }

    companion object
}
