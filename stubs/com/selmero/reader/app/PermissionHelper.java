// Host stand-in: checks runtime permissions and asks the system for the missing ones.
package com.selmero.reader.app;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selmero.reader.global.rely.PluginRely;

import java.util.ArrayList;
import java.util.List;

public final class PermissionHelper {

    private PermissionHelper() {
    }

    /** The permissions of the list that are not granted yet. */
    public static String[] checkPermission(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(PluginRely.getAppContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    /**
     * Asks for the permissions of the list that are not granted yet; the answer comes to the
     * activity's onRequestPermissionsResult with requestCode. (from: the asking page's code; not
     * used here.)
     */
    public static void requestPermissionIfNeed(Activity activity, String[] permissions, int requestCode, int from) {
        String[] denied = checkPermission(permissions);
        if (denied.length > 0) {
            ActivityCompat.requestPermissions(activity, denied, requestCode);
        }
    }
}
