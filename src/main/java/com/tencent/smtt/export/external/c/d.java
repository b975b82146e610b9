package com.tencent.smtt.export.external.c;

import com.tencent.smtt.export.external.webview.i;

public abstract class d extends b_2 {

    /**
     * The wrapped client becomes the delegate that b_2's methods forward to.
     */
    public d(i wrapped) {
        this.aGZ = wrapped;
    }
}
