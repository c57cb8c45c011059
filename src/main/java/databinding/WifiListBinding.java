/*
 * Inflates wifi_list.xml with no parent, wraps its included toolbar in a ToolbarBinding and keeps
 * its list as recyclerView. Both are looked up once, when the binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;

/** View binding for wifi_list.xml. */
public final class WifiListBinding implements ViewBinding {
    private final View root;
    public final ToolbarBinding topLayout;
    public final RecyclerView recyclerView;

    private WifiListBinding(View root) {
        this.root = root;
        // The toolbar wrapper is created first and throws NullPointerException if the layout has
        // no topLayout view.
        topLayout = ToolbarBinding.bind(root.findViewById(R.id.topLayout));
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static WifiListBinding inflate(LayoutInflater inflater) {
        return new WifiListBinding(inflater.inflate(R.layout.wifi_list, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
