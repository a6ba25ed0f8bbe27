/*
 * Binder interface whose callback receives the clicked map position as a LatLng.
 */
package maps.internal.listeners;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface MapClickListener extends IInterface {
    void onMapClick(LatLng latLng);
}
