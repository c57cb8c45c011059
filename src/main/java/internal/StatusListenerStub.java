package internal;

import java.util.List;

/** Receiving side of the initialisation status listener: told each adapter's status once. */
public abstract class StatusListenerStub extends ads.internal.AbstractBinderStub {
    public StatusListenerStub() {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    public abstract void onStatusesReceived(List statuses);
}
