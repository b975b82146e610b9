/*
 * Splash screen that plays an animated GIF. Once every required permission is held, it moves on to
 * MainActivity after three seconds.
 */
package com.example.administrator.xwjh;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.lantaza.framework.tools.ResourceUtils;

public class Welcome extends Activity {
    private PermissionsChecker permissionChecker;
    private Handler handler = new Handler();

    @Override
    @SuppressLint("ResourceAsColor")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        permissionChecker = new PermissionsChecker(this);

        Glide.with(this).asGif().load(R.mipmap.icon_abb_welcome).into((ImageView) findViewById(R.id.img));

        StatusBarUtil.setColor(this, ResourceUtils.getColor(this, R.color.color_131B28), 50);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If any permission in Permissions.permissions is missing, PermissionActivity opens
        // instead. Coming back here runs onResume again, which rechecks.
        if (permissionChecker.lacksPermissions(Permissions.permissions)) {
            PermissionActivity.start(this, 0, Permissions.permissions);
        } else {
            // The 3000 ms delay restarts on each resume, because onPause removes every pending
            // callback. The Runnable then finishes Welcome, so back does not return to it.
            handler.postDelayed(new Runnable() {
                public void run() {
                    Intent intent = new Intent();

                    intent.setClass(Welcome.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

            }, 3000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 离开或退到后台时取消待跳转，回来时onResume重新计时
        handler.removeCallbacksAndMessages(null);
    }
}
