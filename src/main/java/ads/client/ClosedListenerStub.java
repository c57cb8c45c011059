package ads.client;

/** Receiving side of IAdInspectorClosedListener: told when the ad inspector closes. */
public abstract class ClosedListenerStub extends ads.internal.AbstractBinderStub implements IAdInspectorClosedListener {
    public ClosedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    public abstract void onClosed();
}
