/*
 * Defines the binder call that asks the ads code in another process to build a native ad view
 * delegate. asInterface goes through AbstractBinderStub with this class's token and a factory for
 * Proxy. The proxy packs the three wrapped objects and an int into one parcel in a fixed order and
 * sends transaction 1. It then returns the raw binder from the reply, which
 * NativeAdViewDelegateStub.asInterface accepts.
 */
package internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import ads.internal.AbstractBinderProxy;
import ads.internal.AbstractBinderStub;
import ads.internal.ParcelHelper;

/** Receiving side of NativeAdViewDelegateCreator; asInterface gives the local object or a proxy. */
public abstract class NativeAdViewDelegateCreatorStub extends AbstractBinderStub implements NativeAdViewDelegateCreator {
    /**
     * The stub constructor and the proxy both pass this token to their base classes, so both ends
     * of a call name the same interface.
     */
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator";

    public NativeAdViewDelegateCreatorStub() {
        super(DESCRIPTOR);
    }

    public static NativeAdViewDelegateCreator asInterface(IBinder binder) {
        return asInterface(binder, DESCRIPTOR, NativeAdViewDelegateCreator.class, Proxy::new);
    }

    static final class Proxy extends AbstractBinderProxy implements NativeAdViewDelegateCreator {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }

        /** Transaction 1: the three wrappers, then the client version; the reply holds the delegate's binder. */
        @Override
        public IBinder createDelegate(IObjectWrapper context, IObjectWrapper layout, IObjectWrapper overlay, int clientVersion) throws RemoteException {
            // The write order is the wire format: the receiving side reads context, layout,
            // overlay and then the int, so reordering these lines scrambles the call.
            Parcel data = obtainParcel();
            ParcelHelper.writeObject(data, context);
            ParcelHelper.writeObject(data, layout);
            ParcelHelper.writeObject(data, overlay);
            data.writeInt(clientVersion);
            // Code 1 is the only transaction this proxy sends; the reply comes back already read
            // and is recycled here once the binder is taken.
            Parcel reply = transactAndRead(1, data);
            // If the other side wrote a null binder, this returns null.
            IBinder delegate = reply.readStrongBinder();
            reply.recycle();
            return delegate;
        }
    }
}
