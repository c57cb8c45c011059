package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.internal.AbstractBinderProxy;

public final class MuteThisAdReasonProxy extends AbstractBinderProxy implements IResponseInfo {
    public MuteThisAdReasonProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    @Override
    public final String getResponseId() throws RemoteException {
        Parcel transactAndRead = this.transactAndRead(1, this.obtainParcel());
        String string = transactAndRead.readString();
        transactAndRead.recycle();
        return string;
    }
}
