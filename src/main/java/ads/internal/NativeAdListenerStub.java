package ads.internal;

import android.os.IBinder;

/** Receiving side of INativeAdListener; asInterface gives the local object or a proxy to a remote one. */
public abstract class NativeAdListenerStub extends AbstractBinderStub implements INativeAdListener {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.INativeAdListener";

    public NativeAdListenerStub() {
        super(DESCRIPTOR);
    }

    public static INativeAdListener asInterface(IBinder binder) {
        return asInterface(binder, DESCRIPTOR, INativeAdListener.class, Proxy::new);
    }

    static final class Proxy extends AbstractBinderProxy implements INativeAdListener {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
