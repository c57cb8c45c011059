package ads.client;

import android.os.RemoteException;

/**
 * Builds one kind of ad in one of three ways: an empty local one, through the remote creator, or
 * through the fallback path.
 */
public abstract class AdCreator {
    public abstract Object createLocalAd();

    public abstract Object createRemoteAd(IRemoteAdCreator creator) throws RemoteException;

    public abstract Object createFallbackAd();
}
