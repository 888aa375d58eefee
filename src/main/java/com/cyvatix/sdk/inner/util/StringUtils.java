/*
 * String checks for spaces, non-empty values and characters outside Latin-1. The Latin-1 check
 * uses byteToHex to inspect each UTF-16 code unit.
 */
package com.cyvatix.sdk.inner.util;

import java.io.UnsupportedEncodingException;

public class StringUtils {
    /**
     * Throws NullPointerException on null, unlike isNotEmpty, which returns false.
     */
    public static boolean containsSpace(String s) {
        if (s.indexOf(" ") >= 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNotEmpty(String s){
        if(s!=null && !s.equals("")){
           return true;
        }else {
            return false;
        }
    }
    public static boolean containsNonLatin1(String info) throws UnsupportedEncodingException {
        // 检查是否含 Latin-1 以外的字符（如中文），开头的 bom 不算
        boolean checkResult = false;
        String byteToHexString = null;
        // "UnicodeBig" writes a FE FF byte-order mark and then two big-endian bytes per char. A
        // zero high byte means the char is at most U+00FF, so that pair is skipped. For example,
        // "a中" gives FE FF 00 61 4E 2D: "feff" is passed over, 00 61 is skipped, and "4e2d"
        // returns true.
        byte[] b = info.getBytes("UnicodeBig");
        for (int i = 0; i < b.length; i++) {
            if (b[i] == 0) {
                i++;
                continue;
            }
            byteToHexString = "";
            byteToHexString += byteToHex(b[i]);
            i++;
            byteToHexString += byteToHex(b[i]);
            if (!byteToHexString.equals("feff")) {
                checkResult = true; // 非零字节对不是 feff 时返回 true
                break;
            }
        }
        return checkResult;
    }

    /**
     * Produces lowercase two-character hex. The mask after >>> drops the sign bits a negative byte
     * brings, so -1 gives "ff".
     */
    public static String byteToHex(byte bByte) {
        char[] digits = {'0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};
        char[] tempArr = new char[2];
        tempArr[0] = digits[(bByte >>> 4) & 0X0F];
        tempArr[1] = digits[bByte & 0X0F];

        return new String(tempArr);
    }
}
