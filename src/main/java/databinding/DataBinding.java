/*
 * Inflates data.xml and binds its included toolbar through ToolbarBinding and its folder-data
 * list, each looked up once when the binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;

/** View binding for data.xml. */
public final class DataBinding implements ViewBinding {
    private final View root;
    public final ToolbarBinding topLayout;
    public final RecyclerView rvFolderData;

    private DataBinding(View root) {
        this.root = root;
        // The nested binding is built before the list lookup. A missing topLayout view throws
        // NullPointerException inside ToolbarBinding, so data.xml must contain it.
        topLayout = ToolbarBinding.bind(root.findViewById(R.id.topLayout));
        rvFolderData = root.findViewById(R.id.rvFolderData);
    }

    public static DataBinding inflate(LayoutInflater inflater) {
        return new DataBinding(inflater.inflate(R.layout.data, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
