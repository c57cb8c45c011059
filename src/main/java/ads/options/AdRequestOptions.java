package ads.options;

/** Options that an ad request may carry besides its builder's values. */
public final class AdRequestOptions {
}
