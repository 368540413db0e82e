/*
 * Holds one shared password and encrypts text with AES/ECB/PKCS5Padding, returning Base64 without
 * line breaks. The 16-byte key is read from the first 32 characters of the password's MD5 string
 * as hex pairs. isEnable reports whether the password is non-empty; encrypt does not check it.
 */
package com.yq008.basepro.http.extra;

import android.util.Base64;

import com.yq008.basepro.util.MD5Helper;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the request form with AES (the key is the MD5 of the request password), Base64 encoded.
 * Off while the password is empty.
 */
public class EncryptHelper {
    private static final EncryptHelper instance = new EncryptHelper();
    private String password = "";

    private EncryptHelper() {}

    public static EncryptHelper getInstance() {
        return instance;
    }

    public void setPassword(String password) {
        this.password = password == null ? "" : password;
    }

    public boolean isEnable() {
        return !password.isEmpty();
    }

    public String encrypt(String text) {
        try {
            byte[] key = new byte[16];
            String md5 = MD5Helper.getInstance().convertToMD5(password);
            for (int i = 0; i < 16; i++) {
                // Example: a digest beginning "3f0a" gives key[0] = 0x3f = 63 and key[1] = 0x0a =
                // 10; values above 127 keep their bits as negative bytes.
                key[i] = (byte) Integer.parseInt(md5.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, such as a digest string shorter than 32 hex characters, comes out
            // unchecked as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
