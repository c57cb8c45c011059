// Stand-in for FancyToast-Android's FancyToast (not served here): hands on to a plain android.widget.Toast.
package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.widget.Toast;

public final class FancyToast {
    private FancyToast() {
    }

    /** The type (success, warning, error) and the icon flag only style a fancy toast; a plain one ignores them. */
    public static Toast makeText(Context context, CharSequence message, int duration, int type, boolean androidIcon) {
        return Toast.makeText(context, message, duration);
    }
}
