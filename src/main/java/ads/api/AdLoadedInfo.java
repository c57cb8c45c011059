package ads.api;

/** What an ad listener learns about an ad that has loaded. */
public final class AdLoadedInfo {
}
