package com.lantaza.framework.tools;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

/**
 * 缓存帮助类
 */
public final class CacheHelper {

    /**
     * Call once with a Context before put or get. Those two call Hawk statically and keep no state of
     * their own.
     */
    public static void init(Context context) {
        Hawk.init(context)
                .setEncryption(new NoEncryption())
                .build();
    }

    /**
     * 存储
     *
     * @param key   key
     * @param value value
     */
    public static <T> void put(String key, T value) {
        Hawk.put(key, value);
    }

    /**
     * 获取
     *
     * @param key          key
     * @param defaultValue 默认值
     */
    public static <T> T get(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }
}
