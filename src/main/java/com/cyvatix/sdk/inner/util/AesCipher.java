/*
 * Encrypts strings with AES in CBC mode and returns uppercase hex, and decrypts such hex back to
 * text. Both directions derive the 16-byte key from the password in the same way and use the same
 * IV. As a result, decrypt recovers only text that encrypt produced with the same password.
 * Strings are turned into bytes with the platform default charset on both sides.
 */
package com.cyvatix.sdk.inner.util;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    // 密钥算法
    private static final String ALGORITHM = "AES";
    private static final String PROVIDER = "Crypto";

    private static final String HEX = "0123456789ABCDEF";

    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";// 默认的加密算法

    /**
     * Writes the high nibble, then the low nibble. The mask drops sign extension, so byte -1
     * (0xFF) gives 15 and 15, appended as "FF".
     */
    private static void appendHex(StringBuffer sb, byte b) {
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    /**
     * 加密
     * @param content 需要加密的内容
     * @param password  加密密码
     * @return 十六进制密文
     */
    public static String encrypt(String password, String content) throws Exception {
        byte[] raw = generateKey(password.getBytes());// 初始化密钥
        byte[] result = encryptData(raw, content.getBytes());// 加密
        // PKCS5 padding makes the output a whole number of 16-byte blocks, so a 5-byte input gives
        // 16 bytes and 32 hex characters.
        return bytesToHexString(result);// 转为十六进制字符串返回
    }

    /**
     * Reads two hex characters per byte, in either case. With an odd length the last character is
     * ignored because len rounds down, so "0A1" gives the single byte 0x0A.
     */
    private static byte[] hexStringToBytes(String hexString) {
        int len = (hexString.length() / 2);
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    /**
     * Any password length maps to the same 16-byte key size, so AES-128 is always selected.
     */
    private static byte[] generateKey(byte[] seed) throws Exception {
        // 用种子的 SHA-256 摘要前 128 位作 AES 密钥
        return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(seed), 16);
    }

    private static byte[] encryptData(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec key = new SecretKeySpec(raw, ALGORITHM);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        IvParameterSpec iv = new IvParameterSpec(new byte[cipher.getBlockSize()]);//IV,全零
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return cipher.doFinal(clear);
    }

    /**
     * 解密
     * @param content 待解密内容
     * @param password  解密密钥
     * @return 解密后的明文
     */
    public static String decrypt(String password, String content) throws Exception {
        byte[] contentBytes = hexStringToBytes(content);
        byte[] raw = generateKey(password.getBytes());// 初始化密钥
        byte[] result = decryptData(raw, contentBytes);// 解密
        // Decrypted bytes are decoded with the platform default charset, which matches the
        // getBytes call in encrypt. doFinal throws when the padding does not check out, for
        // example with a wrong password, and that exception reaches the caller.
        return new String(result);
    }

    /**
     * Null input yields an empty string instead of throwing.
     */
    private static String bytesToHexString(byte[] src){
        if (src == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(src.length * 2);
        for (int n = 0; n < src.length; n++) {
            appendHex(sb, src[n]);
        }
        return sb.toString();
    }

    private static byte[] decryptData(byte[] raw, byte[] encrypted) throws Exception {
        SecretKeySpec key = new SecretKeySpec(raw, ALGORITHM);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        IvParameterSpec iv = new IvParameterSpec(new byte[cipher.getBlockSize()]);//IV,全零
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return cipher.doFinal(encrypted);
    }
}
