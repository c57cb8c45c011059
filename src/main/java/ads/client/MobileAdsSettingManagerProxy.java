/*
 * Client-side proxy that asks a remote creator for a mobile ads setting manager and returns the
 * raw binder it replies with, leaving conversion to the caller.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ads.internal.AbstractBinderProxy;
import ads.internal.ParcelHelper;

public final class MobileAdsSettingManagerProxy extends AbstractBinderProxy implements IInterface {
    public MobileAdsSettingManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }

    public final IBinder newMobileAdsSettingManager(com.google.android.gms.dynamic.IObjectWrapper wrapper, int requestedVersion) throws RemoteException {
        Parcel data = this.obtainParcel();
        // The data parcel carries the wrapper followed by the fixed integer 243799000 and is sent
        // as transaction code 1; the reply is recycled after the binder is read.
        ParcelHelper.writeObject(data, wrapper);
        data.writeInt(243799000);
        Parcel reply = this.transactAndRead(1, data);
        IBinder result = reply.readStrongBinder();
        reply.recycle();
        return result;
    }
}
