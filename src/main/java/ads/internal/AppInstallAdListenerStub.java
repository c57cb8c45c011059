package ads.internal;

import android.os.IBinder;

/** Receiving side of IAppInstallAdListener; asInterface gives the local object or a proxy to a remote one. */
public abstract class AppInstallAdListenerStub extends AbstractBinderStub implements IAppInstallAdListener {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAppInstallAdListener";

    public AppInstallAdListenerStub() {
        super(DESCRIPTOR);
    }

    public static IAppInstallAdListener asInterface(IBinder binder) {
        return asInterface(binder, DESCRIPTOR, IAppInstallAdListener.class, Proxy::new);
    }

    static final class Proxy extends AbstractBinderProxy implements IAppInstallAdListener {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
