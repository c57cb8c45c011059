package ads.client;

/** Marks a constructor as callable only from the SDK's own classes; it holds nothing. */
public final class AccessMarker {
}
