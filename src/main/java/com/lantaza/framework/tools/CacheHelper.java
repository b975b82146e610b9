package com.lantaza.framework.tools;

import android.content.Context;

import com.b.a.g;
import com.b.a.n;

/**
 * 缓存帮助类
 */
public final class CacheHelper {

    /**
     * Call once with a Context before put or get. Those two call g statically and keep no state of
     * their own.
     */
    public static void init(Context context) {
        g.F(context)
                .a(new n())
                .tH();
    }

    /**
     * 存储
     *
     * @param key   key
     * @param value value
     */
    public static <T> void put(String key, T value) {
        g.a(key, value);
    }

    /**
     * 获取
     *
     * @param key          key
     * @param defaultValue 默认值
     */
    public static <T> T get(String key, T defaultValue) {
        return g.get(key, defaultValue);
    }
}
