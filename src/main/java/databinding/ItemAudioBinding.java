/*
 * Inflates one item_audio.xml row and holds its title, size and duration text views, so each row
 * can be filled through fields without searching its tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;

/** View binding for item_audio.xml. */
public final class ItemAudioBinding implements ViewBinding {
    private final View root;
    public final TextView tvTitle;
    public final TextView tvSize;
    public final TextView tvDuration;

    private ItemAudioBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tvTitle);
        tvSize = root.findViewById(R.id.tvSize);
        tvDuration = root.findViewById(R.id.tvDuration);
    }

    public static ItemAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the row gets matching layout parameters; attaching is left
        // off. The row is added to parent only when attachToParent is true, and in that case
        // parent must not be null.
        View root = inflater.inflate(R.layout.item_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemAudioBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
