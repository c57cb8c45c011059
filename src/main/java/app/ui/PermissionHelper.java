package app.ui;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import d0.a_2;

import f.b_2;

import hd.g_2;

import he.l_2;

import java.util.ArrayList;
import java.util.List;

public final class PermissionHelper {
    public static final PermissionHelper instance = new PermissionHelper();

    /**
     * Hands the denied list to the scope together with a fixed message and OK/Cancel labels.
     */
    public static final void showAllDeniedRationale(g_2 scope, List deniedList) {
        l_2.e(scope, "scope");
        l_2.e(deniedList, "deniedList");
        scope.a(deniedList, "Allow all permissions for functionality", "OK", "Cancel");
    }

    /**
     * Same as showAllDeniedRationale, but the message points the user to App Settings.
     */
    public static final void showSettingsRationale(hd.h_2 scope, List deniedList) {
        l_2.e(scope, "scope");
        l_2.e(deniedList, "deniedList");
        scope.a(deniedList, "Some permission is denied, now allow from App Settings.", "OK", "Cancel");
    }

    /**
     * Only allGranted is read; the two lists are ignored. The callback gets "granted" or "fails".
     * The success toast comes before the callback, and the error toast comes after it.
     */
    public static final void onPermissionResult(b_2 $activity, ge.l_2 $aboutPermission, boolean allGranted, List list, List otherList) {
        l_2.e($activity, "$activity");
        l_2.e($aboutPermission, "$aboutPermission");
        l_2.e(list, "<anonymous parameter 1>");
        l_2.e(otherList, "<anonymous parameter 2>");
        if(allGranted){
            AppUtils.showToast($activity, "All permissions are granted");
            $aboutPermission.b("granted");

        }else{
            $aboutPermission.b("fails");
            AppUtils.showErrorToast($activity, "Some permissions are denied");
        }
    }

    public final void setDarkTheme(Context ctx, boolean bool) {
        l_2.e(ctx, "ctx");

        // setDarkTheme and isDarkTheme must use the same file "MIRACAST_APP" and key "DARK_THEME".
        // apply() writes in the background.
        SharedPreferences pref = ctx.getSharedPreferences("MIRACAST_APP", Context.MODE_PRIVATE);
        l_2.d(pref, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("DARK_THEME", bool);

        editor.apply();
    }

    /**
     * Every listed permission must be granted. From API 33 that means all three media permissions.
     * Before API 33 it means external storage. Both location permissions are needed in either
     * case.
     */
    public final boolean hasBasePermissions(Context context) {
        l_2.e(context, "context");

        boolean readImagePermission;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readImagePermission = hasMediaPermissions(context);
        } else {

            readImagePermission = a_2.a(
                    context, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED;
            boolean fineLocation = a_2.a(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED;
            boolean coarseLocation = a_2.a(
                    context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED;
            readImagePermission = readImagePermission && fineLocation && coarseLocation;
        }
        return readImagePermission;
    }

    /**
     * Location is checked here too, so a location denial returns false even when all media access
     * is granted.
     */
    public final boolean hasMediaPermissions(Context context) {
        boolean images = a_2.a(
                context, Manifest.permission.READ_MEDIA_IMAGES
        ) == PackageManager.PERMISSION_GRANTED;
        boolean audio = a_2.a(
                context, Manifest.permission.READ_MEDIA_AUDIO
        ) == PackageManager.PERMISSION_GRANTED;
        boolean video = a_2.a(
                context, Manifest.permission.READ_MEDIA_VIDEO
        ) == PackageManager.PERMISSION_GRANTED;

        boolean fineLocation = a_2.a(
                context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED;
        boolean coarseLocation = a_2.a(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED;


        return images && audio && video && fineLocation && coarseLocation;
    }

    public final boolean isDarkTheme(Context ctx) {
        l_2.e(ctx, "ctx");

        SharedPreferences pref = ctx.getSharedPreferences("MIRACAST_APP", Context.MODE_PRIVATE);
        l_2.d(pref, "getSharedPreferences(...)");

        // Returns false until setDarkTheme has stored a value.
        return pref.getBoolean("DARK_THEME", false);
    }

    // Requests location access, plus media or storage access when called from the splash screen.
    public final void requestPermissions(b_2 activity, String from, final ge.l_2 aboutPermission) {
        l_2.e(activity, "activity");
        l_2.e(from, "from");
        l_2.e(aboutPermission, "aboutPermission");

        // Media or storage is requested only when from equals "splash". Both location permissions
        // are always requested.
        final ArrayList array = new ArrayList();
        if (l_2.a(from, "splash")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                array.add(Manifest.permission.READ_MEDIA_IMAGES);
                array.add(Manifest.permission.READ_MEDIA_VIDEO);
                array.add(Manifest.permission.READ_MEDIA_AUDIO);
            }else{
                array.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        array.add(Manifest.permission.ACCESS_FINE_LOCATION);
        array.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Denied lists go to the two rationale methods, and the final outcome goes to
        // onPermissionResult.
        dd.b_2.a(activity).a(array).j((scope, deniedList) -> showAllDeniedRationale(scope, deniedList)).k((scope, deniedList) -> showSettingsRationale(scope, deniedList))
                .m((allGranted, deniedList, otherList) -> onPermissionResult(activity, aboutPermission, allGranted, deniedList, otherList));
    }
}
