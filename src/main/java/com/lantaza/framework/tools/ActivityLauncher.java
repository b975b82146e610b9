/*
 * Collects int and String extras into one Bundle through chained putExtra calls. Then start builds
 * an explicit Intent for the given Activity class, attaches the bundle and launches it from the
 * stored Context.
 */
package com.lantaza.framework.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * activity启动器
 */
public final class ActivityLauncher {
    private Bundle mBundle;
    private Context mContext;

    private ActivityLauncher(Context context) {
        this.mContext = context;
        mBundle = new Bundle();
    }

    public static ActivityLauncher create(Context context) {
        return new ActivityLauncher(context);
    }

    public ActivityLauncher putExtra(String key, int value) {
        mBundle.putInt(key, value);
        return this;
    }

    public ActivityLauncher putExtra(String key, String value) {
        mBundle.putString(key, value);
        return this;
    }

    public void start(Class<? extends Activity> clazz) {
        Intent intent = new Intent(mContext, clazz);
        // The same bundle is attached on every start, so a launcher reused for a second activity
        // still carries the earlier extras.
        intent.putExtras(mBundle);
        mContext.startActivity(intent);
    }
}
