/*
 * Inflates folders_activity.xml with no parent, wraps its included toolbar in a ToolbarBinding and
 * keeps the folder list, so callers use fields instead of repeated id lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;

/** View binding for folders_activity.xml. */
public final class FoldersActivityBinding implements ViewBinding {
    private final View root;
    public final ToolbarBinding topLayout;
    public final RecyclerView rvFolders;

    private FoldersActivityBinding(View root) {
        this.root = root;
        topLayout = ToolbarBinding.bind(root.findViewById(R.id.topLayout));
        rvFolders = root.findViewById(R.id.rvFolders);
    }

    public static FoldersActivityBinding inflate(LayoutInflater inflater) {
        // The returned binding's root is detached; to show it, the caller has to add getRoot() to
        // a window or view.
        return new FoldersActivityBinding(inflater.inflate(R.layout.folders_activity, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
