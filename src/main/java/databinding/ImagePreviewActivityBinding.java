/*
 * Inflates image_preview_activity.xml and exposes its included toolbar, bound through
 * ToolbarBinding, and its image list. Both are found once, when the binding is constructed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;

/** View binding for image_preview_activity.xml. */
public final class ImagePreviewActivityBinding implements ViewBinding {
    private final View root;
    public final ToolbarBinding topLayout;
    public final RecyclerView rvImages;

    private ImagePreviewActivityBinding(View root) {
        this.root = root;
        // Wrapping topLayout requires that view to exist: a null lookup reaches ToolbarBinding's
        // constructor and throws NullPointerException there.
        topLayout = ToolbarBinding.bind(root.findViewById(R.id.topLayout));
        rvImages = root.findViewById(R.id.rvImages);
    }

    public static ImagePreviewActivityBinding inflate(LayoutInflater inflater) {
        return new ImagePreviewActivityBinding(inflater.inflate(R.layout.image_preview_activity, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
