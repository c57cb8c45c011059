package ads.client;

import android.os.IInterface;

/** Controls an ad's video. */
public interface VideoController extends IInterface {
}
