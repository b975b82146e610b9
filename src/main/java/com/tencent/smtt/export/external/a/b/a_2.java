package com.tencent.smtt.export.external.a.b;

import com.tencent.smtt.export.external.extension.api.c_2;

public abstract class a_2 implements c_2 {
    private static boolean aGI = true;
    private static boolean aGJ = true;
    /**
     * b_2's constructor fills this field. a_2 itself never assigns it.
     */
    protected c_2 aGH;
}
