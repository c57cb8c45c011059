/*
 * Binder interface for the inspector-closed listener; it declares no methods of its own.
 */
package ads.client;

import android.os.IInterface;

public interface IAdInspectorClosedListener extends IInterface {
}
