/*
 * Client-side proxy that asks a remote projection delegate for its projection. An empty request
 * goes out under code 3, and a typed ProjectionData is read back from the reply.
 */
package maps.internal.listeners;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import maps.internal.core.BaseProxy;
import maps.internal.core.ParcelHelper;
import maps.internal.model.ProjectionData;

public final class ProjectionProxy extends BaseProxy implements ProjectionDelegate {
    ProjectionProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final ProjectionData getProjection() throws RemoteException {
        Parcel reply = transactForReply(3, obtainData());
        ProjectionData projection = (ProjectionData) ParcelHelper.readTypedObject(reply, ProjectionData.CREATOR);
        // This method owns the reply parcel, so it recycles it once the ProjectionData has been
        // read out.
        reply.recycle();
        return projection;
    }
}
