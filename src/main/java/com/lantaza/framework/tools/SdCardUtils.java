/*
 * Thin wrappers over Environment: one checks the external storage state, the other returns its
 * root as an absolute path.
 */
package com.lantaza.framework.tools;

import android.os.Environment;

/**
 * 访问存储器工具类
 */
public final class SdCardUtils {

    /**
     * 判断SD卡是否已经存在
     *
     * @return 存在则为true，否则为false
     */
    public static boolean isSdCardMounted() {
        // Only an exact MEDIA_MOUNTED state gives true, so MEDIA_MOUNTED_READ_ONLY and all other
        // states give false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 得到SD卡根目录绝对路径
     *
     * @return SD卡根目录绝对路径
     */
    public static String getSdCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

}
