/*
 * Inflates activity_splash.xml detached from any parent and resolves the splash image and
 * privacy-policy text once, in the constructor, so the public fields stay fixed for the binding's
 * life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;

/** View binding for activity_splash.xml. */
public final class ActivitySplashBinding implements ViewBinding {
    private final View root;
    public final ImageView ivSplash;
    public final TextView tvPrivacyPolicy;

    private ActivitySplashBinding(View root) {
        // Each findViewById result is cast to its field's type at assignment, so an id that names
        // a different widget type throws ClassCastException here.
        this.root = root;
        ivSplash = root.findViewById(R.id.ivSplash);
        tvPrivacyPolicy = root.findViewById(R.id.tvPrivacyPolicy);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return new ActivitySplashBinding(inflater.inflate(R.layout.activity_splash, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
