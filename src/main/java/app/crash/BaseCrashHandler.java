package app.crash;

import he.g_2;

import qe.a2_2;
import qe.r0_2;

public abstract class BaseCrashHandler extends a2_2 implements r0_2 {
    public BaseCrashHandler() {
    }

    /**
     * The marker is ignored, so both constructors behave the same.
     */
    public BaseCrashHandler(g_2 marker) {
        this();
    }
}
