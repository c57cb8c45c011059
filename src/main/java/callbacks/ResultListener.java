package callbacks;

import com.google.android.gms.ads.AdError;

/** Gets the result of an ad load, or why it failed. */
public interface ResultListener {
    void onSuccess(Object result);

    void onFailure(AdError error);
}
