package com.tencent.smtt.export.external.c;

import com.tencent.smtt.export.external.webview.f;

public class a_2 implements f {
    protected f aGY;

    /**
     * Replaces any previous delegate; null is accepted.
     */
    public void a(f dl) {
        aGY = dl;
    }
}
