/*
 * Asks the input method service to hide the soft keyboard of the window that holds the given view.
 */
package com.lantaza.framework.tools;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘工具
 */
public final class KeyboardUtils {

    /**
     * 隐藏键盘
     * @param context 上下文
     * @param view 需要绑定键盘事件的view
     * @return true隐藏成功，false隐藏失败
     */
    public static boolean hideKeyboard(Context context, View view) {
        // The result of hideSoftInputFromWindow is returned as is, and flags 0 adds no hide
        // conditions. A null service lookup returns true without trying.
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null)
            return manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return true;
    }
}
