/*
 * Inflates quit_dialog.xml without a parent and keeps its tvQuit and tvNo text views, each found
 * once by id, for the caller to wire up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;

/** View binding for quit_dialog.xml. */
public final class QuitDialogBinding implements ViewBinding {
    private final View root;
    public final TextView tvQuit;
    public final TextView tvNo;

    private QuitDialogBinding(View root) {
        this.root = root;
        tvQuit = root.findViewById(R.id.tvQuit);
        tvNo = root.findViewById(R.id.tvNo);
    }

    public static QuitDialogBinding inflate(LayoutInflater inflater) {
        // The root is returned unattached; the caller must place getRoot() into a window or view
        // to show it.
        return new QuitDialogBinding(inflater.inflate(R.layout.quit_dialog, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
