package com.zalderix.police.Utils;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * The key half of the request envelope (plain JDK, so the server stand-in uses it too).
 * <p>
 * Envelope: the app makes a one-time AES key of 16 characters, seals the body with it
 * ({@link Aes#encrypt}) and seals the key with the app's RSA public key
 * ({@link #encryptByPublicKey}); the request carries form field {@code a} = sealed key and
 * {@code b} = sealed body. The server opens {@code a} with its private key
 * ({@link #decryptByPrivateKey}) and {@code b} with {@link Aes#desEncrypt}. It answers with the
 * JSON {@code {"a", "b"}} made the other way round: a fresh AES key sealed with its private key
 * ({@link #encryptByPrivateKey}) and the answer body sealed with that key; the app opens it with
 * {@code Aes.desEncrypt(b, Rsautils.decryptByPublicKey(a))}.
 * <p>
 * RSA/ECB/PKCS1Padding, UTF-8 text, Base64 output (line breaks are tolerated on input).
 */
public class Rsautils {

    /** The app's RSA public key (X.509, Base64); its private half belongs to the server. */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCbRkPuTQR4vmEN0oFEprfxsqABUuZl+R2/O99/+eYMs1cBvYHhdkJkbT5zmZmWYPt1syt4jrMQQ6OmGJ0SKx2PN3Did7mqPnyUMJF8iWhqOjiEzTv8irUEZCxrY86a0M+vCsaog34+MESV2euTHL4VYC0dkJjHTFeFZrYRwjP/FQIDAQAB";

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /** Seals {@code data} (an AES key) with the app's public key; Base64 text. */
    public static String encryptByPublicKey(String data) {
        return seal(data, publicKey());
    }

    /** Same as {@link #encryptByPublicKey}. */
    public static String encrypto(String data) {
        return encryptByPublicKey(data);
    }

    /** Opens Base64 text the server sealed with its private key. */
    public static String decryptByPublicKey(String data) {
        return open(data, publicKey());
    }

    /** Server side: opens text sealed with the public key, given the private key (PKCS#8, Base64). */
    public static String decryptByPrivateKey(String data, String privateKey) {
        return open(data, privateKey(privateKey));
    }

    /** Server side: seals {@code data} with the private key (PKCS#8, Base64); Base64 text. */
    public static String encryptByPrivateKey(String data, String privateKey) {
        return seal(data, privateKey(privateKey));
    }

    private static String seal(String data, Key key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("RSA encrypt failed", e);
        }
    }

    private static String open(String data, Key key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(data.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("RSA decrypt failed", e);
        }
    }

    private static Key publicKey() {
        try {
            return KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)));
        } catch (Exception e) {
            throw new IllegalStateException("bad public key", e);
        }
    }

    private static Key privateKey(String base64) {
        try {
            return KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(base64.trim())));
        } catch (Exception e) {
            throw new IllegalStateException("bad private key", e);
        }
    }
}
