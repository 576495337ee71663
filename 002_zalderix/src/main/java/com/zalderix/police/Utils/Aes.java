package com.zalderix.police.Utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The body half of the request envelope (plain JDK, so the server stand-in uses it too).
 * <p>
 * Envelope: a request is the form fields {@code a} = the one-time AES key (16 characters) sealed
 * with RSA ({@link Rsautils#encryptByPublicKey}) and {@code b} = the body text sealed with this
 * class under that key. An answer is the JSON {@code {"a": key sealed with the server's private
 * key, "b": body sealed with that key}}; the app opens it with
 * {@code Aes.desEncrypt(b, Rsautils.decryptByPublicKey(a))}.
 * <p>
 * Sealing: AES/CBC, the key's UTF-8 bytes, the fixed {@link #IV}, the text's UTF-8 bytes padded
 * with zero bytes to a whole block, Base64 text. Callers trim what they open, which also drops
 * any padding.
 */
public class Aes {

    /** The envelope's fixed initialisation vector. */
    private static final String IV = "0102030405060708";

    /** Seals {@code data} under {@code key} (16 characters); Base64 text. */
    public static String encrypt(String data, String key) {
        try {
            byte[] plain = data.getBytes(StandardCharsets.UTF_8);
            int blocks = plain.length / 16 + (plain.length % 16 == 0 ? 0 : 1);
            byte[] padded = Arrays.copyOf(plain, Math.max(1, blocks) * 16);
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(cipher.doFinal(padded));
        } catch (Exception e) {
            throw new IllegalStateException("AES encrypt failed", e);
        }
    }

    /** Opens Base64 text sealed by {@link #encrypt} under {@code key}. */
    public static String desEncrypt(String data, String key) {
        return desEncrypt(data, key.getBytes(StandardCharsets.UTF_8));
    }

    /** Opens Base64 text sealed under the key bytes {@code key}. */
    public static String desEncrypt(String data, byte[] key) {
        try {
            byte[] sealed = Base64.getMimeDecoder().decode(data.trim());
            byte[] plain = cipher(Cipher.DECRYPT_MODE, key).doFinal(sealed);
            int end = plain.length;
            while (end > 0 && plain[end - 1] == 0) {
                end--;
            }
            return new String(plain, 0, end, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("AES decrypt failed", e);
        }
    }

    private static Cipher cipher(int mode, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
