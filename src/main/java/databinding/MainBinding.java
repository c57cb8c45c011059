/*
 * Inflates main.xml with no parent and resolves, once each, its DrawerLayout, eight text views and
 * the included drawer menu. The drawer menu is wrapped in a nested DrawerMenuBinding, so its
 * switch and entries are reached through drawerMenu rather than through fields here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;

/** View binding for main.xml. */
public final class MainBinding implements ViewBinding {
    private final View root;
    public final DrawerLayout drawer;
    public final TextView btnMenu;
    public final TextView rlConnect;
    public final TextView tvWifiList;
    public final TextView btnImages;
    public final TextView btnVideos;
    public final TextView btnAudios;
    public final TextView btnPdf;
    public final TextView rlPpt;
    public final DrawerMenuBinding drawerMenu;

    private MainBinding(View root) {
        this.root = root;
        // Each lookup searches the full inflated tree, drawer menu included, and an absent id
        // leaves its field null.
        drawer = root.findViewById(R.id.drawer);
        btnMenu = root.findViewById(R.id.btnMenu);
        rlConnect = root.findViewById(R.id.rlConnect);
        tvWifiList = root.findViewById(R.id.tvWifiList);
        btnImages = root.findViewById(R.id.btnImages);
        btnVideos = root.findViewById(R.id.btnVideos);
        btnAudios = root.findViewById(R.id.btnAudios);
        btnPdf = root.findViewById(R.id.btnPdf);
        rlPpt = root.findViewById(R.id.rlPpt);
        // drawerMenu is the id of the included layout's root. If the lookup returns null,
        // DrawerMenuBinding's constructor throws NullPointerException, so main.xml must keep that
        // id.
        drawerMenu = DrawerMenuBinding.bind(root.findViewById(R.id.drawerMenu));
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return new MainBinding(inflater.inflate(R.layout.main, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
