package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ads.internal.AbstractBinderProxy;
import ads.internal.ParcelHelper;

public final class AdLoaderBuilderCreatorProxy extends AbstractBinderProxy implements IInterface {
    public AdLoaderBuilderCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
    }

    /**
     * The wire order is wrapped object, string, request parcel, then a fixed int, and the remote
     * side reads them in that order. The reply is recycled once its binder has been read.
     */
    public final IBinder newAdLoaderBuilder(com.google.android.gms.dynamic.IObjectWrapper iObjectWrapper, String s, ads.internal.AdRequestParcel adRequestParcel, int n) throws RemoteException {
        Parcel obtainParcel = this.obtainParcel();
        ParcelHelper.writeObject(obtainParcel, iObjectWrapper);
        obtainParcel.writeString(s);
        ParcelHelper.writeObject(obtainParcel, adRequestParcel);
        obtainParcel.writeInt(243799000);
        Parcel transactAndRead = this.transactAndRead(1, obtainParcel);
        IBinder strongBinder = transactAndRead.readStrongBinder();
        transactAndRead.recycle();
        return strongBinder;
    }
}
