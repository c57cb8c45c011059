package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import util.BinderConverter;

public final class AdLoaderBuilderCreatorFactory implements BinderConverter {
    @Override
    public final Object convert(Object element) {
        AdLoaderBuilderCreatorProxy creator;
        IBinder iBinder = (IBinder) element;
        if (iBinder == null) {
            creator = null;
        } else {
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
            if (iInterface instanceof AdLoaderBuilderCreatorProxy) {
                creator = (AdLoaderBuilderCreatorProxy) iInterface;
            } else {
                creator = new AdLoaderBuilderCreatorProxy(iBinder);
            }
        }
        return creator;
    }
}
