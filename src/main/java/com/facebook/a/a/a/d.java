package com.facebook.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.facebook.crypto.f;

public class d implements com.facebook.crypto.b.a_2 {

    protected byte[] ajC;
    protected boolean ajD;
    private final b_2 ajB;
    private final f ajz;
    private final SharedPreferences ajA;

    public d(Context context, f config) {
        // The file is "crypto" for KEY_128, otherwise "crypto." plus the config, so each config
        // keeps its own stored key.
        ajA = context.getSharedPreferences(a(config), Context.MODE_PRIVATE);
        ajB = new b_2();
        this.ajz = config;
    }

    private static String a(f config) {
        return config == f.KEY_128 ? "crypto" : ("crypto." + config);
    }

    @Override
    public synchronized byte[] nv() throws com.facebook.crypto.a.b_2 {
        // The key is read or created once per instance and then cached. Synchronized, so two
        // threads never both generate one.
        if (!ajD) {
            ajC = g("cipher_key", ajz.ajP);
        }
        ajD = true;
        return ajC;
    }

    @Override
    public byte[] nw() throws com.facebook.crypto.a.b_2 {
        // A fresh random IV of ajz.ajQ bytes on every call; it is never cached.
        byte[] iv = new byte[ajz.ajQ];
        ajB.nextBytes(iv);
        return iv;
    }

    private byte[] g(String keyName, int length) throws com.facebook.crypto.a.b_2 {
        String keyBase64 = ajA.getString(keyName, null);
        // On first use a key is generated and stored Base64-encoded. Later calls decode the stored
        // one.
        if (keyBase64 == null) {
            return h(keyName, length);
        }
        return J(keyBase64);
    }

    private byte[] h(String keyName, int length) throws com.facebook.crypto.a.b_2 {
        byte[] key = new byte[length];
        ajB.nextBytes(key);
        SharedPreferences.Editor editor = ajA.edit();
        editor.putString(keyName, a(key));
        // commit writes synchronously, so the key is persisted before it is returned.
        editor.commit();
        return key;
    }

    byte[] J(String encoded) {
        if (encoded == null) {
            return null;
        }
        return Base64.decode(encoded, Base64.DEFAULT);
    }

    String a(byte[] key) {
        if (key == null) {
            return null;
        }
        return Base64.encodeToString(key, Base64.DEFAULT);
    }
}
