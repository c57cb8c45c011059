/*
 * Client-side proxy whose getResponseId sends transaction code 1 with no arguments and returns the
 * string read from the reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.internal.AbstractBinderProxy;

public final class MuteThisAdReasonProxy extends AbstractBinderProxy implements IResponseInfo {
    public MuteThisAdReasonProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    @Override
    public final String getResponseId() throws RemoteException {
        Parcel reply = this.transactAndRead(1, this.obtainParcel());
        String responseId = reply.readString();
        // Recycled only after the string is read, since recycling releases the parcel's contents.
        reply.recycle();
        return responseId;
    }
}
