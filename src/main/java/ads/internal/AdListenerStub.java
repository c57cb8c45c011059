package ads.internal;

import android.os.IBinder;

/** Receiving side of IAdListener; asInterface gives the local object or a proxy to a remote one. */
public abstract class AdListenerStub extends AbstractBinderStub implements IAdListener {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAdListener";

    public AdListenerStub() {
        super(DESCRIPTOR);
    }

    public static IAdListener asInterface(IBinder binder) {
        return asInterface(binder, DESCRIPTOR, IAdListener.class, Proxy::new);
    }

    static final class Proxy extends AbstractBinderProxy implements IAdListener {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
