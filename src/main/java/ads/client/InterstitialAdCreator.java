/*
 * Supplies the three creation paths AdCreator can take for an interstitial, each using the
 * context, size, ad unit id and request captured at construction. The local path returns a result
 * once the context is validated. The remote path builds the ad through an IRemoteAdCreator, and
 * the fallback path uses the loader factory's local factory.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

public final class InterstitialAdCreator extends AdCreator {
    public final Context context;
    public final AdSizeParcel adSize;
    public final String adUnitId;
    public final ads.internal.AdRequestParcel adRequest;
    public final AdLoaderFactory loaderFactory;

    public InterstitialAdCreator(AdLoaderFactory loaderFactory, Context context, AdSizeParcel adSize, String adUnitId, ads.internal.AdRequestParcel adRequest) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.loaderFactory = loaderFactory;
    }

    @Override
    public final Object createLocalAd() {
        AdLoaderFactory.validateContext(context, "interstitial");
        return new LocalAdResult();
    }

    @Override
    public final Object createRemoteAd(IRemoteAdCreator creator) throws RemoteException {
        // The context crosses the binder as an ObjectWrapper, followed by the fixed integer
        // 243799000.
        return creator.createInterstitialAd(com.google.android.gms.dynamic.ObjectWrapper.wrap(context), adSize, adUnitId, adRequest, 243799000);
    }

    @Override
    public final Object createFallbackAd() {
        // The final argument 2 is passed unchanged to the local factory's createAd.
        return AdLoaderFactory.getLocalFactory(loaderFactory).createAd(context, adSize, adUnitId, adRequest, 2);
    }
}
