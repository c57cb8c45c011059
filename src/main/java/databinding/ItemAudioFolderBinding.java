/*
 * Inflates one item_audio_folder.xml row and keeps its folder-name and file-count text views, each
 * found by id once, in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;

/** View binding for item_audio_folder.xml. */
public final class ItemAudioFolderBinding implements ViewBinding {
    private final View root;
    public final TextView tvFolderName;
    public final TextView tvFileCount;

    private ItemAudioFolderBinding(View root) {
        this.root = root;
        tvFolderName = root.findViewById(R.id.tvFolderName);
        tvFileCount = root.findViewById(R.id.tvFileCount);
    }

    public static ItemAudioFolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the row layout parameters suited to
        // parent's type. The row is added only if attachToParent is true, and with true a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_audio_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemAudioFolderBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
