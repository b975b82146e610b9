package com.example.administrator.xwjh;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;

public class Welcome extends Activity {
    private PermissionsChecker permissionChecker;

    @Override
    @SuppressLint("ResourceAsColor")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        permissionChecker = new PermissionsChecker(this);

        Glide.with(this).asGif().load(R.mipmap.icon_abb_welcome).into((ImageView) findViewById(R.id.img));

        StatusBarUtil.setColor(this, R.color.color_131B28, 50);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (permissionChecker.lacksPermissions(Permissions.permissions)) {
            PermissionActivity.start(this, 0, Permissions.permissions);
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Intent intent = new Intent();

                    intent.setClass(Welcome.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

            }, 3000);
        }
    }
}
