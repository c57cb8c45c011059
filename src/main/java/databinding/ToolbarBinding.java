/*
 * Wraps a toolbar.xml view that was inflated as part of another layout, exposing its title, back
 * icon and connect button. The screen bindings here build it from their topLayout view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;

/** View binding for toolbar.xml. */
public final class ToolbarBinding implements ViewBinding {
    private final View root;
    public final TextView tvTitle;
    public final AppCompatImageView ivBack;
    public final ImageView btnConnect;

    private ToolbarBinding(View root) {
        // root must be non-null: every lookup calls findViewById on it, so a binding built from a
        // failed topLayout lookup throws NullPointerException here.
        this.root = root;
        tvTitle = root.findViewById(R.id.tvTitle);
        ivBack = root.findViewById(R.id.ivBack);
        btnConnect = root.findViewById(R.id.btnConnect);
    }

    /** Binds an already inflated (included) toolbar.xml. */
    public static ToolbarBinding bind(View root) {
        return new ToolbarBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
