/*
 * Inflates one item_zoom_image.xml view holding a single ZoomageView, found once by id and exposed
 * as ivZoomage.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;
import com.jsibbold.zoomage.ZoomageView;

/** View binding for item_zoom_image.xml. */
public final class ItemZoomImageBinding implements ViewBinding {
    private final View root;
    public final ZoomageView ivZoomage;

    private ItemZoomImageBinding(View root) {
        this.root = root;
        ivZoomage = root.findViewById(R.id.ivZoomage);
    }

    public static ItemZoomImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but not attaching lets the view take layout parameters that match
        // parent. Adding it happens below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_zoom_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemZoomImageBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
