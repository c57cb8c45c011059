/*
 * Binds a drawer_menu.xml view that another layout has already inflated, exposing its night-mode
 * switch and five menu entries as final fields; MainBinding builds one from its drawerMenu view.
 * There is no inflate method, so the views always belong to the layout that included this one.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;

/** View binding for drawer_menu.xml. */
public final class DrawerMenuBinding implements ViewBinding {
    private final View root;
    public final SwitchCompat switchNightMode;
    public final TextView btnLanguage;
    public final TextView btnPrivacy;
    public final TextView btnRate;
    public final TextView btnShare;
    public final TextView btnRemoveAds;

    private DrawerMenuBinding(View root) {
        // The passed root must be non-null, since each lookup below calls findViewById on it and a
        // null root throws NullPointerException on the first one.
        this.root = root;
        switchNightMode = root.findViewById(R.id.switchNightMode);
        btnLanguage = root.findViewById(R.id.btnLanguage);
        btnPrivacy = root.findViewById(R.id.btnPrivacy);
        btnRate = root.findViewById(R.id.btnRate);
        btnShare = root.findViewById(R.id.btnShare);
        btnRemoveAds = root.findViewById(R.id.btnRemoveAds);
    }

    /** Binds an already inflated (included) drawer_menu.xml. */
    public static DrawerMenuBinding bind(View root) {
        return new DrawerMenuBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
