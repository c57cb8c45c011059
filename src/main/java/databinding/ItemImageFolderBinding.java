/*
 * Inflates one item_image_folder.xml row and captures its icon, folder-name and file-count views
 * once by id. The row is attached to the given parent only when attachToParent is true.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;

/** View binding for item_image_folder.xml. */
public final class ItemImageFolderBinding implements ViewBinding {
    private final View root;
    public final ImageView ivIcon;
    public final TextView tvFolderName;
    public final TextView tvFileCount;

    private ItemImageFolderBinding(View root) {
        this.root = root;
        // Each lookup searches from the row's root. An id absent from the layout leaves its field
        // null instead of failing, while a view of another type throws ClassCastException at the
        // assignment.
        ivIcon = root.findViewById(R.id.ivIcon);
        tvFolderName = root.findViewById(R.id.tvFolderName);
        tvFileCount = root.findViewById(R.id.tvFileCount);
    }

    public static ItemImageFolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemImageFolderBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
