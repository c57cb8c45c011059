/*
 * Static helpers for views and activities: date and size formatting, visibility changes, an
 * endless pulse animation, cache-free Glide loading, toasts, and opening a browser or file viewer
 * with an error toast when that fails. The click debouncer spans three methods.
 * setSafeClickListener creates a timestamp box shared by the listener. handleSafeClick drops
 * clicks that come within 1000 ms of that time and otherwise fades the view. performSafeClick then
 * stores the new time, runs the callback and restores full opacity.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dortevo.miracast.chromecast.casttotv.R;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public abstract class AppUtils {
    public static final String formatDate(long timeMillis) {
        // Each call builds its own formatter, so no formatter state is shared between threads. It
        // uses the default locale and time zone; for example, 0 ms in a UTC zone gives "01/01/1970
        // 00:00:00".
        String formatted = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(timeMillis));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    public static final void startPulseAnimation(View view, long duration) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // With a single value, each property animates from its current value to 1.2.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.2f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.2f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        Intrinsics.checkNotNullExpressionValue(animator, "ofPropertyValuesHolder(...)");
        animator.setDuration(duration);
        // The view scales from its current size to 1.2 and back forever. The animator is not
        // returned, so the caller cannot cancel it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    public static final void hide(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // GONE frees layout space; INVISIBLE keeps the space.
        view.setVisibility(View.GONE);
    }

    public static final void makeInvisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.INVISIBLE);
    }

    public static final void show(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }

    public static final void loadImage(ImageView imageView, String url, int drawableRes) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        // Disk and memory caching are both off, so each call fetches the url again, and
        // drawableRes is shown until the image arrives.
        Glide.with(imageView.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(drawableRes).into(imageView);
    }

    public static final void openPrivacyPolicy(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            // The action given to the constructor is replaced by ACTION_VIEW on the next line.
            Intent intent = new Intent("android.intent.category.BROWSABLE", Uri.parse(Uri.decode(Uri.encode("https://privacy-policy.example/home", "UTF-8"))));
            intent.setAction(Intent.ACTION_VIEW);
            // Lets the viewer read content URIs.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            activity.startActivity(intent);
        } catch (Exception e) {
            String message = activity.getString(R.string.no_app_found);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");

            showErrorToast(activity, message);
        }
    }

    public static final void openFile(Activity activity, Uri uri, String type) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(type, "type");
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The MIME type limits the choice to apps that declare support for it; uri itself is
            // not null-checked.
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            activity.startActivity(intent);
        } catch (Exception e) {
            String message = activity.getString(R.string.no_app_found);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");

            showErrorToast(activity, message);
        }
    }

    /**
     * The three toast helpers differ only in the fourth argument passed to FancyToast.
     */
    public static final void showErrorToast(Context context, String msg) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(msg, "msg");
        FancyToast.makeText(context, msg, 1, 3, true).show();
    }

    public static final void showToast(Context context, String msg) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(msg, "msg");
        FancyToast.makeText(context, msg, 1, 1, true).show();
    }

    public static final void showWarningToast(Context context, String msg) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(msg, "msg");
        FancyToast.makeText(context, msg, 1, 2, true).show();
    }

    public static final void logError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Every message is logged at error level under the fixed tag "TAG".
        Log.e("TAG", msg);
    }

    // Ignores clicks within a second of the last handled one and fades the view before calling onSafeClick.
    public static final void setSafeClickListener(View view, Function1 onSafeClick) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(onSafeClick, "onSafeClick");
        // A mutable box lets the click lambdas share and update one timestamp across every click
        // on this view.
        Ref.LongRef ref = new Ref.LongRef();
        // Because the box starts at the current time, clicks in the first second after the
        // listener is set are ignored too.
        ref.element = SystemClock.elapsedRealtime();

        view.setOnClickListener(clickedView -> handleSafeClick(ref, view, onSafeClick, clickedView));
    }

    public static final void handleSafeClick(Ref.LongRef ref, View view, Function1 onSafeClick, View clickedView) {
        Intrinsics.checkNotNullParameter(ref, "$mLastClickTime");
        Intrinsics.checkNotNullParameter(view, "$this_setViewClick");
        Intrinsics.checkNotNullParameter(onSafeClick, "$onSafeClick");
        // For example, with the last time at 5000 ms a click at 5600 is dropped (600 < 1000),
        // while one at 6200 goes on.
        if (SystemClock.elapsedRealtime() - ref.element < 1000) {
            return;
        }

        // The timestamp changes only when the 500 ms fade ends, so clicks during the fade still
        // pass the check above.
        view.animate().alpha(0.2f).setDuration(500).withEndAction(() -> performSafeClick(ref, onSafeClick, clickedView));
    }

    public static final void performSafeClick(Ref.LongRef ref, Function1 onSafeClick, View view) {
        Intrinsics.checkNotNullParameter(ref, "$mLastClickTime");
        Intrinsics.checkNotNullParameter(onSafeClick, "$onSafeClick");
        ref.element = SystemClock.elapsedRealtime();
        // Throws before the callback runs if the clicked view is null.
        Intrinsics.checkNotNull(view);
        onSafeClick.invoke(view);
        // Opacity goes back to 1 only after the callback returns.
        view.setAlpha(1.0f);

    }
    public static final String formatSize(long bytes) {
        // Decimal units with integer division: 999 bytes gives "0 Kb", and 1,500,000 bytes reaches
        // the next branch and gives "1 Mb".
        if (bytes < 1000000) {
            return (bytes / 1000) + " Kb";
        } else if (bytes < 1000000000L) {
            return (bytes / 1000000) + " Mb";
        } else {
            return (bytes / 1000000000L) + " Gb";
        }
    }
}
