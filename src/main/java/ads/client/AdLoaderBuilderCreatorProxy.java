/*
 * Client-side proxy that asks a remote creator for a new ad loader builder and returns the raw
 * binder it sends back.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ads.internal.AbstractBinderProxy;
import ads.internal.ParcelHelper;

public final class AdLoaderBuilderCreatorProxy extends AbstractBinderProxy implements IInterface {
    public AdLoaderBuilderCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
    }

    public final IBinder newAdLoaderBuilder(com.google.android.gms.dynamic.IObjectWrapper wrapper, String adUnitId, ads.internal.AdRequestParcel adRequestParcel, int requestedVersion) throws RemoteException {
        Parcel data = this.obtainParcel();
        // Arguments go in the order wrapper, ad unit id, request parcel, then the fixed integer
        // 243799000, and the remote side must read them in that same order.
        ParcelHelper.writeObject(data, wrapper);
        data.writeString(adUnitId);
        ParcelHelper.writeObject(data, adRequestParcel);
        data.writeInt(243799000);
        Parcel reply = this.transactAndRead(1, data);
        // The reply is recycled once the binder is read; the binder itself is returned unwrapped
        // for the caller to convert.
        IBinder result = reply.readStrongBinder();
        reply.recycle();
        return result;
    }
}
