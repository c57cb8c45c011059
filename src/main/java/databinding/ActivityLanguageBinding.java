/*
 * Inflates activity_language.xml with no parent and looks up its back icon and language list once,
 * in the constructor. Callers then read the public final fields instead of calling findViewById
 * again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;

/** View binding for activity_language.xml. */
public final class ActivityLanguageBinding implements ViewBinding {
    private final View root;
    public final ImageView ivBack;
    public final RecyclerView rvLanguages;

    private ActivityLanguageBinding(View root) {
        this.root = root;
        ivBack = root.findViewById(R.id.ivBack);
        rvLanguages = root.findViewById(R.id.rvLanguages);
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflated root is attached nowhere, so the caller must add
        // getRoot() to a window or view to show it.
        return new ActivityLanguageBinding(inflater.inflate(R.layout.activity_language, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
