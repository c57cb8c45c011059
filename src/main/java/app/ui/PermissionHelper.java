/*
 * Permission and theme helpers reached through the shared instance. requestPermissions builds a
 * permission list and hands it to PermissionX. A denial shows the rationale dialog from
 * showAllDeniedRationale, and a denial the app can no longer ask about shows the settings dialog
 * from showSettingsRationale. onPermissionResult then shows a toast and passes "granted" or
 * "fails" to the caller's callback. The dark-theme flag is read and written under one preferences
 * file and key. The has-permission checks pick their permission set by API level.
 */
package app.ui;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionHelper {
    /**
     * The class has no other fields, so every caller shares one stateless instance.
     */
    public static final PermissionHelper instance = new PermissionHelper();

    public static final void showAllDeniedRationale(ExplainScope scope, List deniedList) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(deniedList, "deniedList");
        // The dialog lists the denied permissions; confirming asks for them again.
        scope.showRequestReasonDialog(deniedList, "Allow all permissions for functionality", "OK", "Cancel");
    }

    public static final void showSettingsRationale(ForwardScope scope, List deniedList) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(deniedList, "deniedList");
        // Shown for permissions that can no longer be asked in-app; confirming sends the user to
        // the app's settings page.
        scope.showForwardToSettingsDialog(deniedList, "Some permission is denied, now allow from App Settings.", "OK", "Cancel");
    }

    public static final void onPermissionResult(AppCompatActivity activity, Function1 aboutPermission, boolean allGranted, List list, List otherList) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(aboutPermission, "$aboutPermission");
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(otherList, "<anonymous parameter 2>");
        // The callback gets the literal "granted" or "fails"; on success the toast comes first,
        // and on failure the callback runs first.
        if(allGranted){
            AppUtils.showToast(activity, "All permissions are granted");
            aboutPermission.invoke("granted");

        }else{
            aboutPermission.invoke("fails");
            AppUtils.showErrorToast(activity, "Some permissions are denied");
        }
    }

    public final void setDarkTheme(Context ctx, boolean bool) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");

        // Uses the same file and key that isDarkTheme reads; apply updates memory at once and
        // writes to disk in the background.
        SharedPreferences pref = ctx.getSharedPreferences("MIRACAST_APP", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(pref, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("DARK_THEME", bool);

        editor.apply();
    }

    public final boolean hasBasePermissions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        boolean readImagePermission;

        // From API 33 the three media permissions replace storage access; both branches also
        // require fine and coarse location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readImagePermission = hasMediaPermissions(context);
        } else {

            readImagePermission = ContextCompat.checkSelfPermission(
                    context, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED;
            boolean fineLocation = ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED;
            boolean coarseLocation = ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED;
            // For example, with storage and fine location granted but coarse location denied, the
            // result is false.
            readImagePermission = readImagePermission && fineLocation && coarseLocation;
        }
        return readImagePermission;
    }

    /**
     * Unlike hasBasePermissions, context is not null-checked here.
     */
    public final boolean hasMediaPermissions(Context context) {
        boolean images = ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_MEDIA_IMAGES
        ) == PackageManager.PERMISSION_GRANTED;
        boolean audio = ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_MEDIA_AUDIO
        ) == PackageManager.PERMISSION_GRANTED;
        boolean video = ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_MEDIA_VIDEO
        ) == PackageManager.PERMISSION_GRANTED;

        boolean fineLocation = ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED;
        boolean coarseLocation = ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED;


        // True only when all five permissions are granted.
        return images && audio && video && fineLocation && coarseLocation;
    }

    public final boolean isDarkTheme(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");

        SharedPreferences pref = ctx.getSharedPreferences("MIRACAST_APP", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(pref, "getSharedPreferences(...)");

        // Returns false if the flag was never stored.
        return pref.getBoolean("DARK_THEME", false);
    }

    // Requests location access, plus media or storage access when called from the splash screen.
    public final void requestPermissions(AppCompatActivity activity, String from, final Function1 aboutPermission) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(aboutPermission, "aboutPermission");

        final ArrayList array = new ArrayList();
        // Only the exact string "splash" adds media or storage permissions; any other value asks
        // only for the two location permissions.
        if (Intrinsics.areEqual(from, "splash")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                array.add(Manifest.permission.READ_MEDIA_IMAGES);
                array.add(Manifest.permission.READ_MEDIA_VIDEO);
                array.add(Manifest.permission.READ_MEDIA_AUDIO);
            }else{
                array.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        // Location permissions are always requested, after any media or storage ones.
        array.add(Manifest.permission.ACCESS_FINE_LOCATION);
        array.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        // PermissionX drives the dialogs and the final result; the result lambda captures the
        // activity and callback.
        PermissionX.init(activity).permissions(array).onExplainRequestReason((scope, deniedList) -> showAllDeniedRationale(scope, deniedList)).onForwardToSettings((scope, deniedList) -> showSettingsRationale(scope, deniedList))
                .request((allGranted, deniedList, otherList) -> onPermissionResult(activity, aboutPermission, allGranted, deniedList, otherList));
    }
}
