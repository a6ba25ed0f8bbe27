/*
 * Rebuilds LatLngBounds from Float extras, so coordinates carry only Float precision.
 */
package extensions

import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Reads map bounds stored as four Float extras (north-east and south-west corners); returns
 * [default] unless all four are present.
 */
fun Bundle.getLatLngBounds(
    neLatKey: String,
    neLngKey: String,
    swLatKey: String,
    swLngKey: String,
    default: LatLngBounds?
): LatLngBounds? {
    // All four keys are needed; if one is missing the default comes back even when the other three
    // are set.
    if (!containsKey(neLatKey) || !containsKey(neLngKey) || !containsKey(swLatKey) || !containsKey(swLngKey)) {
        return default
    }
    val ne = LatLng(getFloat(neLatKey).toDouble(), getFloat(neLngKey).toDouble())
    val sw = LatLng(getFloat(swLatKey).toDouble(), getFloat(swLngKey).toDouble())
    // LatLngBounds takes the south-west corner first and rejects a southern latitude greater than
    // the northern one.
    return LatLngBounds(sw, ne)
}
