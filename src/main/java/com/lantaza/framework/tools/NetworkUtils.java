/*
 * Reports connectivity from the active network only; with no active network, getActiveNetworkInfo
 * returns null and the answer is false.
 */
package com.lantaza.framework.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具
 */
public final class NetworkUtils {

    /**
     * 是否有已连接的网络
     *
     * @param context 上下文
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
