/*
 * Turns a raw binder into an ad-loader-builder-creator proxy for callers that convert binders
 * generically. A null binder gives null, and a same-process object that already is the proxy type
 * is reused. Any other binder is wrapped in a new proxy.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import util.BinderConverter;

public final class AdLoaderBuilderCreatorFactory implements BinderConverter {
    @Override
    public final Object convert(Object element) {
        AdLoaderBuilderCreatorProxy creator;
        IBinder binder = (IBinder) element;
        if (binder == null) {
            creator = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
            if (local instanceof AdLoaderBuilderCreatorProxy) {
                creator = (AdLoaderBuilderCreatorProxy) local;
            } else {
                creator = new AdLoaderBuilderCreatorProxy(binder);
            }
        }
        return creator;
    }
}
