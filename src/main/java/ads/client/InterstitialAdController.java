package ads.client;

/** One interstitial ad unit and the logger its listener reports events to. */
public final class InterstitialAdController {
    /** Receives one entry per logged event. */
    public interface EventLogger {
        void logEvent(String entry);
    }

    private final String adUnitId;
    private final EventLogger eventLogger;

    public InterstitialAdController(String adUnitId, EventLogger eventLogger) {
        this.adUnitId = adUnitId;
        this.eventLogger = eventLogger;
    }

    public final String getAdUnitId() {
        return adUnitId;
    }

    public static EventLogger getEventLogger(InterstitialAdController controller) {
        return controller.eventLogger;
    }
}
