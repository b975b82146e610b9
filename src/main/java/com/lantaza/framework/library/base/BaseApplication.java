/*
 * Stores the package name in a static field during onCreate and initializes CacheHelper, so
 * getAppPackageName returns null until the application's onCreate has run.
 */
package com.lantaza.framework.library.base;

import android.app.Application;

import com.lantaza.framework.tools.CacheHelper;

/**
 * BaseApplication
 */
public abstract class BaseApplication extends Application {
    private static BaseApplication instance;
    static String appPackageName;

    public static String getAppPackageName() {
        return appPackageName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appPackageName = getPackageName();
        CacheHelper.init(this);
    }
}
