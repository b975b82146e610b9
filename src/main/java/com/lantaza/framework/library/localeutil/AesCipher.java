/*
 * AES helpers for strings: encrypt turns UTF-8 text into Base64 ciphertext using CBC mode with
 * PKCS5 padding, and decrypt reverses those steps using the same static key and IV. unwrapReceive
 * and isReceiveWrapped handle an optional {"receive":"..."} envelope, so callers can detect and
 * strip it before decrypting.
 */
package com.lantaza.framework.library.localeutil;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密
 */
public class AesCipher {
    //设置秘钥key
    private static String secretKey = "AES_KEY_16_BYTES";
    //设置偏移量
    private static String iv = "ABCDEF1234123412";

    private static AesCipher instance = null;

    /**
     * 去掉发送数据多余的特定内容：例如：{"receive":"xxxxxxxxx"}，返回xxxxxxxxx
     *
     * @param receive 含多余内容数据
     * @return xxxxxxxxx
     */
    public static String unwrapReceive(String receive) {
        // Every occurrence of both markers is removed, not just those at the ends. For example,
        // {"receive":"abc"} becomes abc.
        return receive.replace("{\"receive\":\"", "").replace("\"}", "");
    }

    /**
     * 加密
     * @param data 待加密数据
     * @return 加密后数据
     */
    public static String encrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] raw = secretKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES"); //AES算法
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());   //使用CBC模式，需要一个向量

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
        byte[] encrypted = cipher.doFinal(data.getBytes("utf-8"));

        // Base64.DEFAULT inserts line breaks into long output, and decrypt decodes with the same
        // flag, which accepts them.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    /**
     * AES解密
     * @param receiveData 待解密数据
     * @return 解密后的数据，失败时返回null
     */
    public static String decrypt(String receiveData) throws Exception {
        // Any failure, such as invalid Base64, bad padding or a wrong length, is caught and turned
        // into null, so callers must check for null rather than expect an exception.
        try {
            byte[] key = secretKey.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));

            //先用Base64解码
            byte[] encrypted1 = Base64.decode(receiveData, Base64.DEFAULT);
            byte[] decrypted = cipher.doFinal(encrypted1);

            return new String(decrypted, "utf-8");
        } catch(Exception ex) {
            return null;
        }
    }

    /**
     * 判断 接方发送的数据是否已经被 {"receive":"xxxxxx"} 格式包裹
     * @param receiveData 接方所发送数据
     * @return true：已经被包裹；false：未被包裹
     */
    public static boolean isReceiveWrapped(String receiveData) {
        // Only the prefix is checked; the closing "} is not verified.
        return receiveData.startsWith("{\"receive\":\"");
    }
}
