/*
 * Reports whether any of a set of Android runtime permissions is denied, checking each through
 * ContextCompat against the application context taken at construction.
 */
package com.example.administrator.xwjh;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsChecker {
    private Context mContext;

    public PermissionsChecker(Context context) {
        mContext = context.getApplicationContext();
    }

    /** Returns true if any of the given permissions is not granted. */
    public boolean lacksPermissions(String... permissions) {
        // Stops at the first denied permission; with no arguments the loop never runs and the
        // result is false.
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED;
    }
}
