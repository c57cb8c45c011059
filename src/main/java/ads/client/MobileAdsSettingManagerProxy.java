package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ads.internal.AbstractBinderProxy;
import ads.internal.ParcelHelper;

public final class MobileAdsSettingManagerProxy extends AbstractBinderProxy implements IInterface {
    public MobileAdsSettingManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }

    /**
     * Sends transaction 1 carrying the wrapped object and a fixed int, and returns the raw binder
     * from the reply. The reply parcel is recycled before returning.
     */
    public final IBinder newMobileAdsSettingManager(com.google.android.gms.dynamic.IObjectWrapper iObjectWrapper, int n) throws RemoteException {
        Parcel obtainParcel = this.obtainParcel();
        ParcelHelper.writeObject(obtainParcel, iObjectWrapper);
        obtainParcel.writeInt(243799000);
        Parcel transactAndRead = this.transactAndRead(1, obtainParcel);
        IBinder strongBinder = transactAndRead.readStrongBinder();
        transactAndRead.recycle();
        return strongBinder;
    }
}
