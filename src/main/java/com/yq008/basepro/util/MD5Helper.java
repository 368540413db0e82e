/*
 * A stateless singleton that turns text into its MD5 digest in hex; getInstance hands out the one
 * instance built at class load.
 */
package com.yq008.basepro.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Helper {
    private static final MD5Helper instance = new MD5Helper();

    private MD5Helper() {}

    public static MD5Helper getInstance() {
        return instance;
    }

    /**
     * 32 lower-case hex digits of the UTF-8 bytes' MD5.
     */
    public String convertToMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff lifts the signed byte into 0..255, so -1 prints as ff; %02x pads 10 to
                // 0a, keeping two digits per byte.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
