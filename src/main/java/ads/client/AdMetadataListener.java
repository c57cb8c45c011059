package ads.client;

import android.os.IInterface;

/** Told when an ad's metadata changes. */
public interface AdMetadataListener extends IInterface {
}
