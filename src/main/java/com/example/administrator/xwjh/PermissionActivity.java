/*
 * Holds a caller back until a set of runtime permissions is granted. start passes the permission
 * array as an extra and launches this page for a result. onCreate reads the array back. Each
 * onResume checks it with PermissionsChecker and either requests what is missing or finishes.
 * RESULT_OK is set only when the checker finds nothing lacking, both in onResume and after a
 * request result.
 */
package com.example.administrator.xwjh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

/**
 * 权限申请页：申请传入的权限，全部授予后返回RESULT_OK
 */
public class PermissionActivity extends Activity {
    private static final String EXTRA_PERMISSIONS = "permissions";
    /**
     * This page's own code for requestPermissions, checked in onRequestPermissionsResult; it is
     * separate from the caller's requestCode, which only routes this page's result back.
     */
    private static final int REQUEST_PERMISSIONS = 0;

    private PermissionsChecker permissionsChecker;
    private String[] permissions;

    /**
     * 启动权限申请页
     *
     * @param activity    调用者
     * @param requestCode 请求码
     * @param permissions 需要的权限
     */
    public static void start(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        permissionsChecker = new PermissionsChecker(this);
        // Kept in a field because onRequestPermissionsResult re-checks this full list rather than
        // reading the grantResults it receives.
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 缺少权限时申请，否则全部已授予
        if (permissionsChecker.lacksPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
        } else {
            allPermissionsGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 有被拒绝的权限时，回到本页的onResume再次申请
        if (requestCode == REQUEST_PERMISSIONS && !permissionsChecker.lacksPermissions(this.permissions)) {
            allPermissionsGranted();
        }
    }

    private void allPermissionsGranted() {
        // setResult comes before finish so the caller's onActivityResult receives RESULT_OK under
        // the requestCode given to start.
        setResult(RESULT_OK);
        finish();
    }
}
