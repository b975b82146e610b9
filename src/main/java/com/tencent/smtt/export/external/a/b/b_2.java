package com.tencent.smtt.export.external.a.b;

import com.tencent.smtt.export.external.extension.api.c_2;

public abstract class b_2 extends a_2 {

    /**
     * Stores the given extension as is, including null.
     */
    public b_2(c_2 extension) {
        this.aGH = extension;
    }
}
