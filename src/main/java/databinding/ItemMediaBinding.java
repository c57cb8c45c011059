/*
 * Inflates one item_media.xml cell holding two image views, ivIcon and ivVideo, which are resolved
 * once and exposed as final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;

/** View binding for item_media.xml. */
public final class ItemMediaBinding implements ViewBinding {
    private final View root;
    public final ImageView ivIcon;
    public final ImageView ivVideo;

    private ItemMediaBinding(View root) {
        this.root = root;
        ivIcon = root.findViewById(R.id.ivIcon);
        ivVideo = root.findViewById(R.id.ivVideo);
    }

    public static ItemMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only. With attachToParent false the cell stays
        // detached; with true it is appended to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.item_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemMediaBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
