// Stand-in for XXPermissions (not the real library): reports onGranted when every permission is
// already granted; otherwise asks the system through the activity (when the context is one) and,
// once the user has answered (answered()), reports the granted ones through onGranted and the
// refused ones through onDenied.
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
    private OnPermissionCallback mCallback;

    /** The request that waits for the user's answer, if any. */
    private static XXPermissions sAsking;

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
        mCallback = callback;
        List<String> denied = denied();
        if (denied.isEmpty()) {
            callback.onGranted(mPermissions, true);
            return;
        }
        if (mContext instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) mContext, denied.toArray(new String[0]), REQUEST_CODE);
        }
        sAsking = this;
    }

    /** The permissions that the system asks the user for, or null when it asks for none. */
    public static List<String> asking() {
        return sAsking == null ? null : sAsking.denied();
    }

    /** The user has answered the system's request: reports what is granted and what is not. */
    public static void answered() {
        XXPermissions request = sAsking;
        sAsking = null;
        if (request == null) {
            return;
        }
        List<String> denied = request.denied();
        List<String> granted = new ArrayList<>(request.mPermissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            request.mCallback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            request.mCallback.onDenied(denied, false);
        }
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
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
