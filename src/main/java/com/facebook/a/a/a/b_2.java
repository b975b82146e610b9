package com.facebook.a.a.a;

import java.security.SecureRandom;

public class b_2 extends SecureRandom {
    @Override
    synchronized public void nextBytes(byte[] bytes) {
        // c_2.nm() runs before every fill of random bytes.
        c_2.nm();
        super.nextBytes(bytes);
    }
}
