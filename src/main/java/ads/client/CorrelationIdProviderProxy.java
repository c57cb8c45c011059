package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import ads.internal.AbstractBinderProxy;

/** Reaches the provider of correlation ids in another process. */
public final class CorrelationIdProviderProxy extends AbstractBinderProxy implements IInterface {
    public CorrelationIdProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
    }
}
