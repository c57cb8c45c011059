package ads.client;

import android.os.IInterface;

/** An ad's media. */
public interface MediaContent extends IInterface {
}
