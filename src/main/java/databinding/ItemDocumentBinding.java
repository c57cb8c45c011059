/*
 * Inflates a single item_document.xml row and keeps its icon, title and size views so callers set
 * them through fields. The row is attached to its parent only when asked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;

/** View binding for item_document.xml. */
public final class ItemDocumentBinding implements ViewBinding {
    private final View root;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvSize;

    private ItemDocumentBinding(View root) {
        this.root = root;
        ivIcon = root.findViewById(R.id.ivIcon);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvSize = root.findViewById(R.id.tvSize);
    }

    public static ItemDocumentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater's own attach flag is always false here, so this method, not the inflater,
        // decides whether to add the row. With attachToParent true, addView appends the row after
        // parent's existing children.
        View root = inflater.inflate(R.layout.item_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemDocumentBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
