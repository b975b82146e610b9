/*
 * Replaces two static methods of the X5 SDK's TbsDownloader in Robolectric tests that register
 * this shadow, so no core download is ever checked for or started.
 */
package com.example.administrator.xwjh;

import android.content.Context;

import com.tencent.smtt.sdk.TbsDownloader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The X5 SDK's core downloader (it fetches a browser core from its maker's servers, out of reach here) is kept
 * still in tests: its thread could otherwise be cut off by Robolectric's reset in the middle of a preferences
 * write and leave the next test's QbSdk.initX5Environment waiting on its lock for ever.
 */
@Implements(TbsDownloader.class)
public class ShadowTbsDownloader {

    @Implementation
    protected static boolean needDownload(Context context, boolean a, boolean b, boolean c,
            TbsDownloader.TbsDownloaderCallback callback) {
        // Whatever the three flags, callers are told there is nothing to download, and this method
        // never invokes the callback it is given.
        return false;
    }

    @Implementation
    protected static void startDownload(Context context, boolean foreground) {
    }
}
