/*
 * Thin resource lookups. getColor goes through ContextCompat so it works across API levels. An
 * unknown id makes either method throw Resources.NotFoundException.
 */
package com.lantaza.framework.tools;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * 资源工具
 */
public final class ResourceUtils {

    /**
     * 获取颜色值
     *
     * @param context 上下文
     * @param colorId 颜色资源id
     */
    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * 获取字符串
     *
     * @param context  上下文
     * @param stringId 字符串资源id
     */
    public static String getString(Context context, int stringId) {
        return context.getString(stringId);
    }
}
