/*
 * Inflates one language_item.xml row and keeps its name and tvUnicode text views plus the
 * ivSelected image, each looked up once, so a row's text and image are set through fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;

/** View binding for language_item.xml. */
public final class LanguageItemBinding implements ViewBinding {
    private final View root;
    public final TextView tvName;
    public final TextView tvUnicode;
    public final ImageView ivSelected;

    private LanguageItemBinding(View root) {
        this.root = root;
        tvName = root.findViewById(R.id.tvName);
        tvUnicode = root.findViewById(R.id.tvUnicode);
        ivSelected = root.findViewById(R.id.ivSelected);
    }

    public static LanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is added to parent only when attachToParent is true. parent must then be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.language_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LanguageItemBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
