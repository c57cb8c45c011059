/*
 * Inflates files.xml and holds its included toolbar as a nested ToolbarBinding, plus the no-data
 * text and the folder-data list, all resolved once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;

/** View binding for files.xml. */
public final class FilesBinding implements ViewBinding {
    private final View root;
    public final ToolbarBinding topLayout;
    public final TextView tvNoData;
    public final RecyclerView rvFolderData;

    private FilesBinding(View root) {
        // Views are only looked up here, never shown or hidden. A missing id leaves its field
        // null, except topLayout, whose absence throws NullPointerException in ToolbarBinding.
        this.root = root;
        topLayout = ToolbarBinding.bind(root.findViewById(R.id.topLayout));
        tvNoData = root.findViewById(R.id.tvNoData);
        rvFolderData = root.findViewById(R.id.rvFolderData);
    }

    public static FilesBinding inflate(LayoutInflater inflater) {
        return new FilesBinding(inflater.inflate(R.layout.files, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
