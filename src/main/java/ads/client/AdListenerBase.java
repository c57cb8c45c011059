package ads.client;

/** Base for listeners of an ad's events; each event does nothing unless a subclass acts on it. */
public class AdListenerBase {
    public void onAdLoaded(ads.api.AdLoadedInfo info) {
    }

    public void onAdClosed() {
    }
}
