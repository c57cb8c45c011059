/*
 * Defines the binder contract for a native ad view delegate that declares no calls of its own. The
 * stub and proxy share only the interface token, which asInterface uses when it is given a binder.
 */
package internal;

import android.os.IBinder;

import ads.internal.AbstractBinderProxy;
import ads.internal.AbstractBinderStub;

/** Receiving side of NativeAdViewDelegate; asInterface gives the local object or a proxy. */
public abstract class NativeAdViewDelegateStub extends AbstractBinderStub implements NativeAdViewDelegate {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate";

    public NativeAdViewDelegateStub() {
        super(DESCRIPTOR);
    }

    public static NativeAdViewDelegate asInterface(IBinder binder) {
        return asInterface(binder, DESCRIPTOR, NativeAdViewDelegate.class, Proxy::new);
    }

    /**
     * With no methods to forward, the proxy just holds the binder and the token.
     */
    static final class Proxy extends AbstractBinderProxy implements NativeAdViewDelegate {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
