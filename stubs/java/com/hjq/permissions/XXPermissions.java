// Stand-in for XXPermissions (not the real library): reports onGranted when every permission is
// already granted; otherwise asks the system through the activity (when the context is one) and
// reports the missing ones through onDenied.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

    private static final int REQUEST_CODE = 1025;

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            boolean ok = ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permission);
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (mContext instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) mContext, denied.toArray(new String[0]), REQUEST_CODE);
        }
        callback.onDenied(denied, false);
    }

    /** Opens the system settings page of this app, where the permissions can be granted by hand. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
