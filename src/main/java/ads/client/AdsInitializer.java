package ads.client;

/** Brings the SDK's settings up before they are read. */
public final class AdsInitializer {
    private AdsInitializer() {
    }

    /** The settings live in memory in this process, so they are ready once MobileAds exists. */
    public static void ensureInitialized() {
        MobileAds.getInstance();
    }
}
