package com.tencent.smtt.export.external.c;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.webview.h;
import com.tencent.smtt.export.external.webview.i;
import com.tencent.smtt.export.external.webview.p;

public abstract class b_2 implements i {
    protected i aGZ;
    private boolean aHa = false;

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void a(h view, int first, int second,
                  String text, Bitmap bitmap) {
    }

    @Override
    public void a(h webview, int errorCode,
                  String description, String failingUrl) {
        // Each method forwards only when a delegate is set. Without one, errors are dropped, the
        // boolean a returns false and b returns null.
        if (aGZ != null)
            aGZ.a(webview, errorCode, description, failingUrl);
    }

    @Override
    public boolean a(h webview, String url) {
        return aGZ != null && aGZ.a(webview, url);
    }

    @Override
    public p b(h webview, String url) {
        return aGZ != null ? aGZ.b(webview, url) : null;
    }
}
