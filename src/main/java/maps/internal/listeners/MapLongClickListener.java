/*
 * Binder interface whose callback receives the long-clicked map position as a LatLng.
 */
package maps.internal.listeners;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface MapLongClickListener extends IInterface {
    void onMapLongClick(LatLng latLng);
}
