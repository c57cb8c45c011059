package ads.api;

import java.util.HashSet;
import java.util.Set;

/** The devices, by hashed id, that get test ads wherever they request. */
public final class TestDeviceSettings {
    private final Set<String> testDeviceIds = new HashSet<>();

    public final Set<String> getTestDeviceIds() {
        return testDeviceIds;
    }
}
