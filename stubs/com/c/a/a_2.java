// Stand-in for an unidentified library's singleton set up with the Application (com.c.a, not served; its real name is unknown, so the shortened names a_2.xp / init stay).
package com.c.a;

import android.app.Application;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private Application application;

    public static a_2 xp() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }
}
