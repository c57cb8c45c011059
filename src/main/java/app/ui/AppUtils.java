package app.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import he.l_2;

import he.u_2;

import id.a_2;

import java.text.SimpleDateFormat;
import java.util.Date;

import jd.d_2;

public abstract class AppUtils {
    public static final String formatDate(long timeMillis) {
        // Each call gets its own formatter because SimpleDateFormat is not thread-safe. The
        // default time zone is used.
        String format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(timeMillis));
        l_2.d(format, "format(...)");
        return format;
    }

    public static final void startPulseAnimation(View view, long duration) {
        l_2.e(view, "<this>");
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.2f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.2f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        l_2.d(animator, "ofPropertyValuesHolder(...)");
        animator.setDuration(duration);
        // -1 is INFINITE and 2 is REVERSE. The view scales from its current size to 1.2 and back
        // forever. The animator is not returned, so the caller cannot cancel it.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(2);
        animator.start();
    }

    public static final void hide(View view) {
        l_2.e(view, "<this>");
        // 8 is GONE, which frees layout space. INVISIBLE (4) keeps the space, and 0 is VISIBLE.
        view.setVisibility(8);
    }

    public static final void makeInvisible(View view) {
        l_2.e(view, "<this>");
        view.setVisibility(4);
    }

    public static final void show(View view) {
        l_2.e(view, "<this>");
        view.setVisibility(0);
    }

    public static final void loadImage(ImageView imageView, String url, int drawableRes) {
        l_2.e(imageView, "<this>");
        l_2.e(url, "url");
        Glide.t(imageView.getContext()).s(url).f(q3.j_2.b).f0(true).k(drawableRes).into(imageView);
    }

    public static final void openPrivacyPolicy(Activity activity) {
        l_2.e(activity, "activity");
        try {
            Intent intent = new Intent("android.intent.category.BROWSABLE", Uri.parse(Uri.decode(Uri.encode("https://privacy-policy.example/home", "UTF-8"))));
            intent.setAction("android.intent.action.VIEW");
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the viewer read content URIs.
            intent.addFlags(1);

            activity.startActivity(intent);
        } catch (Exception e) {
            String string = activity.getString(d_2.h);
            l_2.d(string, "getString(...)");

            showErrorToast(activity, string);
        }
    }

    public static final void openFile(Activity activity, Uri uri, String type) {
        l_2.e(activity, "activity");
        l_2.e(type, "type");
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setDataAndType(uri, type);
            intent.addFlags(1);

            activity.startActivity(intent);
        } catch (Exception e) {
            String string = activity.getString(d_2.h);
            l_2.d(string, "getString(...)");

            showErrorToast(activity, string);
        }
    }

    public static final void showErrorToast(Context context, String msg) {
        l_2.e(context, "<this>");
        l_2.e(msg, "msg");
        // The three toast helpers differ only in the fourth argument.
        a_2.a(context, msg, 1, 3, true).show();
    }

    public static final void showToast(Context context, String msg) {
        l_2.e(context, "<this>");
        l_2.e(msg, "msg");
        a_2.a(context, msg, 1, 1, true).show();
    }

    public static final void showWarningToast(Context context, String msg) {
        l_2.e(context, "<this>");
        l_2.e(msg, "msg");
        a_2.a(context, msg, 1, 2, true).show();
    }

    public static final void logError(String msg) {
        l_2.e(msg, "msg");
        Log.e("TAG", msg);
    }

    // Ignores clicks within a second of the last handled one and fades the view before calling onSafeClick.
    public static final void setSafeClickListener(View view, ge.l_2 onSafeClick) {
        l_2.e(view, "<this>");
        l_2.e(onSafeClick, "onSafeClick");
        // The timestamp starts at setup time, so clicks in the first second after attaching are
        // ignored as well.
        u_2 ref = new u_2();
        ref.o = SystemClock.elapsedRealtime();

        view.setOnClickListener(clickedView -> handleSafeClick(ref, view, onSafeClick, clickedView));
    }

    public static final void handleSafeClick(u_2 ref, View view, ge.l_2 onSafeClick, View clickedView) {
        l_2.e(ref, "$mLastClickTime");
        l_2.e(view, "$this_setViewClick");
        l_2.e(onSafeClick, "$onSafeClick");
        if (SystemClock.elapsedRealtime() - ref.o < 1000) {
            return;
        }

        // The timestamp updates only after the 500 ms fade ends, not when the click is accepted.
        view.animate().alpha(0.2f).setDuration(500).withEndAction(() -> performSafeClick(ref, onSafeClick, clickedView));
    }

    public static final void performSafeClick(u_2 ref, ge.l_2 onSafeClick, View view) {
        l_2.e(ref, "$mLastClickTime");
        l_2.e(onSafeClick, "$onSafeClick");
        // The timestamp is set before the callback runs, so a throwing callback still starts the
        // one-second window.
        ref.o = SystemClock.elapsedRealtime();
        l_2.b(view);
        onSafeClick.b(view);
        // Alpha is restored only after onSafeClick returns.
        view.setAlpha(1.0f);

    }
    /**
     * Units are decimal and the division truncates. 1,500,000 bytes gives "1 Mb", and anything
     * below 1000 bytes gives "0 Kb".
     */
    public static final String formatSize(long bytes) {
        if (bytes < 1000000) {
            return (bytes / 1000) + " Kb";
        } else if (bytes < 1000000000L) {
            return (bytes / 1000000) + " Mb";
        } else {
            return (bytes / 1000000000L) + " Gb";
        }
    }
}
