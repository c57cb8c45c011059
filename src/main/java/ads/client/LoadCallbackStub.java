package ads.client;

/** Receiving side of AdLoadCallback: told whether an ad request loaded. */
public abstract class LoadCallbackStub extends ads.internal.AbstractBinderStub implements AdLoadCallback {
    public LoadCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }
}
