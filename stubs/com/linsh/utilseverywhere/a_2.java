// Stand-in for an unidentified library's fast-click guard (com.linsh.utilseverywhere, not served; its real name is unknown, so the shortened name a_2.tz stays).
package com.linsh.utilseverywhere;

import android.os.SystemClock;

public class a_2 {
    private static final long INTERVAL_MS = 500;
    private static long lastAllowed = -1;

    /** True when called again less than 500 ms after the last call that returned false. */
    public static synchronized boolean tz() {
        long now = SystemClock.uptimeMillis();
        if (lastAllowed >= 0 && now >= lastAllowed && now - lastAllowed < INTERVAL_MS) return true;
        lastAllowed = now;
        return false;
    }
}
