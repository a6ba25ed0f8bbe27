/*
 * Binder interface that forwards the fragment lifecycle (attach, inflate, create, view creation,
 * start, resume, pause, stop, destroy, low memory and state saving) to a remote map. View-related
 * objects cross as IObjectWrapper values. The map itself is delivered later through the
 * OnMapReadyListener given to getMapAsync, not as a return value.
 */
package maps.internal.listeners;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapFragmentDelegate extends IInterface {
    IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle savedInstanceState) throws RemoteException;

    void onInflate(IObjectWrapper activity, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void onStart() throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onAttach() throws RemoteException;

    void getMapAsync(OnMapReadyListener callback) throws RemoteException;
}
