package ads.internal;

import android.os.IBinder;

/** Receiving side of IPublisherAdListener; asInterface gives the local object or a proxy to a remote one. */
public abstract class PublisherAdListenerStub extends AbstractBinderStub implements IPublisherAdListener {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IPublisherAdListener";

    public PublisherAdListenerStub() {
        super(DESCRIPTOR);
    }

    public static IPublisherAdListener asInterface(IBinder binder) {
        return asInterface(binder, DESCRIPTOR, IPublisherAdListener.class, Proxy::new);
    }

    static final class Proxy extends AbstractBinderProxy implements IPublisherAdListener {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
