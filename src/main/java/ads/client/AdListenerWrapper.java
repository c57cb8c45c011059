package ads.client;

/**
 * Logs the ad unit id on load and on close, then passes each event on to the base listener.
 */
public final class AdListenerWrapper extends AdListenerBase {
    public final InterstitialAdController outer;

    public AdListenerWrapper(InterstitialAdController outer) {
        this.outer = outer;
    }

    @Override
    public final void onAdLoaded(ads.api.AdLoadedInfo resultInfo) {
        InterstitialAdController.getEventLogger(this.outer).logEvent(outer.getAdUnitId());
        super.onAdLoaded(resultInfo);
    }

    @Override
    public final void onAdClosed() {
        InterstitialAdController.getEventLogger(this.outer).logEvent(outer.getAdUnitId());
        super.onAdClosed();
    }
}
