/*
 * Converts strings to and from Base64 using java.util.Base64. That class is only used on API 26
 * (O) and later, so on older devices both methods return null.
 */
package com.zalderix.police.walkietalkie.utils;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

public class MyBase64 {
    // 将字符串转码为base64字符（utf-8）
    public static String getEncodedBase64(String str) {
        byte[] b = null;
        String encoded = null;
        try {
            // The text is encoded as UTF-8 bytes first, for example "ab" becomes "YWI=".
            b = str.getBytes("UTF-8");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                encoded = Base64.getEncoder().encodeToString(b);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encoded;
    }

    // 将base64字符解码为字节数组
    public static byte[] getDecodedBase64(String str) {
        byte[] b = null;
        byte[] decoded = null;
        try {
            b = str.getBytes("UTF-8");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Invalid Base64 makes the decoder throw; the broad catch swallows it and null is
                // returned.
                decoded = Base64.getDecoder().decode(b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decoded;
    }
}
