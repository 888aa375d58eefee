package com.cyvatix.sdk.inner.util;

import java.io.UnsupportedEncodingException;

public class StringUtils {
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
    public static boolean hasUnicodeBom(String info) throws UnsupportedEncodingException {
        //检查unicode bom
        boolean checkResult = false;
        String byteToHexString = null;
        byte[] b = null;
        try {
            b = info.getBytes("UnicodeBig");
        } catch (UnsupportedEncodingException e) {
            throw e;
        }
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

    public static String byteToHex(byte bByte) {
        char[] Digit = {'0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};
        char[] tempArr = new char[2];
        tempArr[0] = Digit[(bByte >>> 4) & 0X0F];
        tempArr[1] = Digit[bByte & 0X0F];

        String s = new String(tempArr);
        return s;
    }
}
