/*
 * Hashes the text's UTF-8 bytes with MD5 and joins the text StringUtils.byteToHex gives for each
 * byte, in hash order.
 */
package com.cyvatix.sdk.inner.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    // 小写十六进制 MD5
    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(StringUtils.byteToHex(b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must offer MD5, so this checked exception is only rewrapped as
            // an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
