package ads.internal;

import android.os.IInterface;

/** Receives loaded custom template ads. */
public interface ICustomTemplateListener extends IInterface {
}
