/*
 * Inflates loading_dialog.xml with no parent and keeps its single text view, tvLoading, resolved
 * once, for the caller to attach and update.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;

/** View binding for loading_dialog.xml. */
public final class LoadingDialogBinding implements ViewBinding {
    private final View root;
    public final TextView tvLoading;

    private LoadingDialogBinding(View root) {
        this.root = root;
        tvLoading = root.findViewById(R.id.tvLoading);
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater) {
        // Without a parent, the XML root's layout_ attributes have no LayoutParams to apply to, so
        // the root's size depends on where the caller attaches it.
        return new LoadingDialogBinding(inflater.inflate(R.layout.loading_dialog, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
