package ads.client;

import android.os.IBinder;

import ads.internal.AbstractBinderProxy;

/** Forwards an ad's events to a listener in another process. */
public final class AdEventListenerProxy extends AbstractBinderProxy implements IAdEventListener {
    public AdEventListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdListener");
    }
}
