package ads.internal;

import android.os.IBinder;

/** Receiving side of ICustomClickListener; asInterface gives the local object or a proxy to a remote one. */
public abstract class CustomClickListenerStub extends AbstractBinderStub implements ICustomClickListener {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.ICustomClickListener";

    public CustomClickListenerStub() {
        super(DESCRIPTOR);
    }

    public static ICustomClickListener asInterface(IBinder binder) {
        return asInterface(binder, DESCRIPTOR, ICustomClickListener.class, Proxy::new);
    }

    static final class Proxy extends AbstractBinderProxy implements ICustomClickListener {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
