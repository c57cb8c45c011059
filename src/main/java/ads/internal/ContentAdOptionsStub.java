package ads.internal;

import android.os.IBinder;

/** Receiving side of IContentAdOptions; asInterface gives the local object or a proxy to a remote one. */
public abstract class ContentAdOptionsStub extends AbstractBinderStub implements IContentAdOptions {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IContentAdOptions";

    public ContentAdOptionsStub() {
        super(DESCRIPTOR);
    }

    public static IContentAdOptions asInterface(IBinder binder) {
        return asInterface(binder, DESCRIPTOR, IContentAdOptions.class, Proxy::new);
    }

    static final class Proxy extends AbstractBinderProxy implements IContentAdOptions {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
