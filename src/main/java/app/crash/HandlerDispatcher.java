/*
 * Abstract base for a main-thread coroutine dispatcher that also supports delays; it adds no
 * behaviour of its own.
 */
package app.crash;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher implements Delay {
    public HandlerDispatcher() {
    }

    public HandlerDispatcher(DefaultConstructorMarker marker) {
        this();
    }
}
