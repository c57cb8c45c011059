/*
 * Reports uncaught coroutine exceptions to the platform's uncaught-exception pre-handler on API 26
 * and 27, and does nothing with them on other API levels. It sits in a coroutine context as the
 * element for the exception-handler key. handleException fetches the pre-handler through a
 * reflected static method that getUncaughtPreHandler looks up once and stores in _preHandler. It
 * then passes the current thread and the exception to that handler.
 */
package app.crash;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CrashHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holds one of three states: this object as a "not looked up yet" marker, null once the lookup
     * found no usable method, or the found Method.
     */
    private volatile Object _preHandler;

    public CrashHandler() {
        // Registering under CoroutineExceptionHandler.Key lets a context lookup for that key
        // return this element.
        super(CoroutineExceptionHandler.Key);
        // Starts in the "not looked up" state that getUncaughtPreHandler checks for.
        this._preHandler = this;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // Only API 26 and 27 forward the exception to the platform's uncaught-exception pre-handler.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;
        }

        Method uncaughtPreHandler = getUncaughtPreHandler();
        Object result;
        try {
            // The receiver is null because the lookup accepts only static methods; a missing
            // method gives a null result instead of a call.
            result = uncaughtPreHandler != null ? uncaughtPreHandler.invoke(null) : null;
        } catch (IllegalAccessException | InvocationTargetException e) {
            result = null;
        }
        // Any result that is not a handler, including null, means the exception is not passed on.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = result instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) result : null;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }

    // Looks up Thread.getUncaughtExceptionPreHandler reflectively once and caches the result.
    public final Method getUncaughtPreHandler() {
        Object cached = this._preHandler;
        // A cached null also differs from this, so a failed lookup is remembered and not retried.
        if (cached != this) {
            return (Method) cached;
        }

        Method method = null;
        try {
            Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
            int modifiers = declaredMethod.getModifiers();
            // Only public static methods are kept, because the call above has no receiver and no
            // access override.
            if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)) {
                method = declaredMethod;
            }

        } catch (Throwable e) {
            // Any failure, such as the method not existing, is cached as null.
            method = null;
        }
        // The field is volatile, so other threads see the stored result.
        this._preHandler = method;
        return method;
    }
}
