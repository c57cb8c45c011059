package ads.client;

/** Closes what an ad left open. */
public interface AdCloser {
    void close();
}
