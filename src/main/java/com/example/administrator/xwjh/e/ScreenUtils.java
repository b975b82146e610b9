/*
 * Returns the display's width and height in pixels, read from the DisplayMetrics of the static
 * application instance's resources.
 */
package com.example.administrator.xwjh.e;

import android.util.DisplayMetrics;

import com.example.administrator.xwjh.MApplication;

public class ScreenUtils {
    public static int getScreenWidth() {
        DisplayMetrics dm = MApplication.instance.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = MApplication.instance.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
