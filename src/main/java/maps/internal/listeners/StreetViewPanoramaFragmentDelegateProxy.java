/*
 * Client-side proxy that forwards a street-view fragment's setup and lifecycle calls to a remote
 * delegate. Most methods send an empty or bundle-only request under their own code and read
 * nothing back. onCreateView and onSaveInstanceState read data from a reply that they then
 * recycle. Inflaters, containers and activities cross as IObjectWrapper binders, while bundles and
 * options travel as typed parcelables.
 */
package maps.internal.listeners;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

import maps.internal.core.BaseProxy;
import maps.internal.core.ParcelHelper;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class StreetViewPanoramaFragmentDelegateProxy extends BaseProxy implements StreetViewPanoramaFragmentDelegate {
    StreetViewPanoramaFragmentDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate");
    }

    @Override
    public final IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, inflater);
        ParcelHelper.writeStrongInterface(data, container);
        ParcelHelper.writeTypedObject(data, bundle);
        Parcel reply = transactForReply(4, data);
        IObjectWrapper view = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return view;
    }

    @Override
    public final void setOnStreetViewPanoramaReadyCallback(StreetViewPanoramaReadyCallback streetViewPanoramaReadyCallback) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, streetViewPanoramaReadyCallback);
        transactAndRecycle(12, data);
    }

    @Override
    public final void initialize(IObjectWrapper activity, StreetViewPanoramaOptions streetViewPanoramaOptions, Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, activity);
        ParcelHelper.writeTypedObject(data, streetViewPanoramaOptions);
        ParcelHelper.writeTypedObject(data, bundle);
        transactAndRecycle(2, data);
    }

    @Override
    public final void onDestroy() throws RemoteException {
        // Argument-free lifecycle calls send an empty request: onDestroy uses 14, onStart 13,
        // onStop 8, onLowMemory 9, onPause 6, onResume 5 and onDestroyView 7.
        transactAndRecycle(14, obtainData());
    }

    @Override
    public final void onStart() throws RemoteException {
        transactAndRecycle(13, obtainData());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, bundle);
        Parcel reply = transactForReply(10, data);
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onStop() throws RemoteException {
        transactAndRecycle(8, obtainData());
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        // onCreate sends only the saved bundle, as a typed object under code 3, and expects no
        // result.
        ParcelHelper.writeTypedObject(data, bundle);
        transactAndRecycle(3, data);
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transactAndRecycle(9, obtainData());
    }

    @Override
    public final void onPause() throws RemoteException {
        transactAndRecycle(6, obtainData());
    }

    @Override
    public final void onResume() throws RemoteException {
        transactAndRecycle(5, obtainData());
    }

    @Override
    public final void onDestroyView() throws RemoteException {
        transactAndRecycle(7, obtainData());
    }
}
