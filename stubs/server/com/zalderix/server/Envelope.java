// Part of the server stand-in (see ServerStandIn): the server's side of the app's a/b envelope,
// with the same code the app uses (police.Utils.Aes / Rsautils) and the server's private key.
package com.zalderix.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.Utils.Aes;
import com.zalderix.police.Utils.Rsautils;

import java.security.SecureRandom;

public final class Envelope {
    /** The server's RSA private key (PKCS#8, Base64): the other half of Rsautils.PUBLIC_KEY, made for this build. */
    static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAJtGQ+5NBHi+YQ3SgUSmt/GyoAFS5mX5Hb8733/55gyzVwG9geF2QmRtPnOZmZZg+3WzK3iOsxBDo6YYnRIrHY83cOJ3uao+fJQwkXyJaGo6OITNO/yKtQRkLGtjzprQz68KxqiDfj4wRJXZ65McvhVgLR2QmMdMV4VmthHCM/8VAgMBAAECgYAVw+cwx635SOJs4BWLrHz7Tckc9mRiZeWUEU32b+6d2CO5lDlZA80xq5iF9sFvMV/+MyPETehuvrR5S1j1G4MUgCSlwd+o/zUdshpYWDKp/4/0Iu7/VmTu7vqhXh/YJd/KF1ZOwGcm8WXEdbtgkXhl6pmPLlB3uyvV1SYggYjYrwJBAOjcooQeniKtB2gvPfMpJnWB6sMNMf8ANvrlQ+CSm2Sk3xwlM+zgqzfYPhrHoDoJ7qH/P3Aw/0HfI5JAYPcvwgsCQQCqtAVcVQHbdnY/BrsU2LkDLa+K07NOxH8NPtcfjFvIEwPKAJrQ41fnq1cMy9pWyNiBo4rHrDxBmmvrD5wKpBdfAkEA28d6P9aiDDphNkz4XGtnWBrxl3z5xiLOwYjnwqq8rYYK6gaW9qiqEUAwhZgKOx0qtI0zs9Ea6nIPobbPjh3uNwJAW5f+rF1cgsKcjhLxfS0QkNkJsQcI1kHvHk9SpLXuZXt2dARBDcZ+22r/aXlUbW6VZXI4PA15w4W1VEpq4vbLJwJAaf1hndMO/XtxnnSNvRXiys33yVtN/1co/8lrYxv4y7CZyQwoykVNR9uBxjjxyXPnNYXuf5KTxb3HR7AX7bFq+g==";
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Envelope() {
    }

    /** Opens a request: {@code a} is the sealed AES key, {@code b} the sealed body. */
    public static String open(String a, String b) {
        String key = Rsautils.decryptByPrivateKey(a, PRIVATE_KEY);
        return Aes.desEncrypt(b, key).trim();
    }

    /** Seals an answer as the JSON {@code {"a", "b"}} the app opens with Rsautils.decryptByPublicKey. */
    public static String seal(Object answer) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        String text = answer instanceof String ? (String) answer : JSON.toJSONString(answer);
        JSONObject sealed = new JSONObject();
        sealed.put("a", Rsautils.encryptByPrivateKey(key.toString(), PRIVATE_KEY));
        sealed.put("b", Aes.encrypt(text, key.toString()));
        return sealed.toJSONString();
    }
}
