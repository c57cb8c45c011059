/*
 * Logs an event tagged with the controller's ad unit id whenever an ad loads or closes, then hands
 * the callback on to the base listener, so the logging runs before the inherited behaviour.
 */
package ads.client;

public final class AdListenerWrapper extends AdListenerBase {
    public final InterstitialAdController controller;

    public AdListenerWrapper(InterstitialAdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAdLoaded(ads.api.AdLoadedInfo resultInfo) {
        InterstitialAdController.getEventLogger(this.controller).logEvent(controller.getAdUnitId());
        super.onAdLoaded(resultInfo);
    }

    @Override
    public final void onAdClosed() {
        InterstitialAdController.getEventLogger(this.controller).logEvent(controller.getAdUnitId());
        super.onAdClosed();
    }
}
