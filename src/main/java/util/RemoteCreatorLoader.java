/*
 * Loads a named creator class through RemoteCreator and passes the binder it yields to a
 * BinderConverter, whose result load returns. Each load makes a new Loader, so nothing is kept
 * between calls. A load that fails surfaces as RemoteCreatorException.
 */
package util;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.dynamic.RemoteCreator;

/** Loads a creator class from Google Play services' ads code, in its own context. */
public final class RemoteCreatorLoader {
    private RemoteCreatorLoader() {
    }

    public static Object load(Context context, String className, BinderConverter converter) throws RemoteCreator.RemoteCreatorException {
        return new Loader(className, converter).load(context);
    }

    private static final class Loader extends RemoteCreator<Object> {
        private final BinderConverter converter;

        Loader(String className, BinderConverter converter) {
            super(className);
            this.converter = converter;
        }

        Object load(Context context) throws RemoteCreatorException {
            return getRemoteCreatorInstance(context);
        }

        /**
         * RemoteCreator calls this with the loaded creator's binder, and the converter chooses
         * between the local object and a proxy.
         */
        @Override
        protected Object getRemoteCreator(IBinder binder) {
            return converter.convert(binder);
        }
    }
}
