package app.avatar

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

/** Distances between map points, in kilometres. */
object DistanceUtils {

    /** Great-circle distance between the two points in km. */
    fun distanceBetween(from: LatLng, to: LatLng): Double =
        SphericalUtil.computeDistanceBetween(from, to) / 1000.0
}
