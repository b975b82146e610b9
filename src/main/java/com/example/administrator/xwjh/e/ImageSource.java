/*
 * Decides, through Android's URLUtil, whether an image address has to be fetched over the network.
 */
package com.example.administrator.xwjh.e;

import android.webkit.URLUtil;

/**
 * 图片来源
 */
public final class ImageSource {

    /**
     * 是否为网络图片：http或https地址，null与空串不是
     */
    public static boolean isRemote(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
