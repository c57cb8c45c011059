package ads.client;

/** The empty ad built in this process when no other way is open. */
public final class LocalAdResult {
}
