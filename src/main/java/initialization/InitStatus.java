package initialization;

import java.util.List;

/** The statuses the SDK's initialisation reported, one for each adapter. */
public final class InitStatus {
    public final List<Object> statuses;

    public InitStatus(List<Object> statuses) {
        this.statuses = statuses;
    }
}
