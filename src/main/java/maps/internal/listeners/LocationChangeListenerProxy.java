/*
 * Client-side proxy that ties a remote binder to the location-change interface descriptor and adds
 * no calls beyond its base.
 */
package maps.internal.listeners;

import android.os.IBinder;

import maps.internal.core.BaseProxy;

public final class LocationChangeListenerProxy extends BaseProxy implements LocationChangeListener {
    LocationChangeListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
    }
}
