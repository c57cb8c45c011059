/*
 * Inflates one item_wifi.xml row and keeps its name text and its ivWifiSelected image in final
 * fields, each found by id once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;

/** View binding for item_wifi.xml. */
public final class ItemWifiBinding implements ViewBinding {
    private final View root;
    public final TextView tvName;
    public final ImageView ivWifiSelected;

    private ItemWifiBinding(View root) {
        this.root = root;
        tvName = root.findViewById(R.id.tvName);
        ivWifiSelected = root.findViewById(R.id.ivWifiSelected);
    }

    public static ItemWifiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the row itself; this method adds it to parent only when
        // attachToParent is true, so a caller passing false must add getRoot() on its own.
        View root = inflater.inflate(R.layout.item_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemWifiBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
