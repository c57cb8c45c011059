package ads.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import initialization.InitListener;
import initialization.InitStatus;

/**
 * Initialisation state of the ads SDK in this process. Listeners wait in the pending list until
 * the statuses arrive (see ResultsCallback); every field is guarded by the lock.
 */
public final class SdkManager {
    private final Object lock = new Object();
    boolean initializing;
    boolean initialized;
    Context context;
    private final ArrayList<InitListener> listeners = new ArrayList<>();

    /** Starts initialisation once; a listener, when given, waits for the statuses. */
    public final void initialize(Context context, InitListener listener) {
        synchronized (lock) {
            this.context = context;
            if (listener != null) {
                listeners.add(listener);
            }
            if (!initialized) {
                initializing = true;
            }
        }
    }

    /** Keeps the context for later calls without starting initialisation. */
    public final void prepare(Context context, InitListener listener) {
        synchronized (lock) {
            this.context = context;
        }
    }

    public static Object getLock(SdkManager manager) {
        return manager.lock;
    }

    public static void setInitializing(SdkManager manager, boolean initializing) {
        manager.initializing = initializing;
    }

    public static void setInitialized(SdkManager manager, boolean initialized) {
        manager.initialized = initialized;
    }

    public static List<InitListener> getListeners(SdkManager manager) {
        return manager.listeners;
    }

    /** One status for all the adapters' statuses as they arrived. */
    public static InitStatus toStatus(List statuses) {
        return new InitStatus(Collections.unmodifiableList(new ArrayList<Object>(statuses)));
    }
}
