package ads.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The process's store of SDK flags, by name; internal.Flags.init puts the defaults in. */
public final class FlagsProvider {
    private static final Map<String, Object> STORE = new ConcurrentHashMap<>();

    private FlagsProvider() {
    }

    public static Map<String, Object> getStore() {
        return STORE;
    }
}
