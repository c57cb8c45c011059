package app.crash;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class BaseCrashHandler extends MainCoroutineDispatcher implements Delay {
    public BaseCrashHandler() {
    }

    /**
     * The marker is ignored, so both constructors behave the same.
     */
    public BaseCrashHandler(DefaultConstructorMarker marker) {
        this();
    }
}
