package ads.internal;

import android.os.IBinder;

/** Receiving side of ICustomTemplateListener; asInterface gives the local object or a proxy to a remote one. */
public abstract class CustomTemplateListenerStub extends AbstractBinderStub implements ICustomTemplateListener {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.ICustomTemplateListener";

    public CustomTemplateListenerStub() {
        super(DESCRIPTOR);
    }

    public static ICustomTemplateListener asInterface(IBinder binder) {
        return asInterface(binder, DESCRIPTOR, ICustomTemplateListener.class, Proxy::new);
    }

    static final class Proxy extends AbstractBinderProxy implements ICustomTemplateListener {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
