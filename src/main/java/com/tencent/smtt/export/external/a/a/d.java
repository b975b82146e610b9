package com.tencent.smtt.export.external.a.a;

import android.os.Bundle;

/**
 * Each client extension has a setter and matching getter. The settings extension can only be read.
 */
public interface d {

    boolean uO();

    void setWebViewClientExtension(c_2 extension);

    Object c(String name, Bundle bundle);

    c_2 getWebViewClientExtension();

    b_2 getSettingsExtension();

    void setWebChromeClientExtension(a_2 extension);

    a_2 getWebChromeClientExtension();

    Bundle uN();
}
