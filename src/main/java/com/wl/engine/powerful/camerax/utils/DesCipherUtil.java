/*
 * Encrypts and decrypts text with DES/CBC/PKCS5Padding. Each call builds a fresh Cipher through
 * cipher(), which uses the key's UTF-8 bytes both as key material and as IV. bytesToHex gives the
 * lower-case hex form that decrypt reads back through hexToBytes. Every exception is swallowed,
 * and the caller gets null or "" instead.
 */
package com.wl.engine.powerful.camerax.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * The request/reply cipher: DES in CBC mode with PKCS5 padding, the 8-byte key (UTF-8) serving also
 * as the IV, as HexCodecUtil sets it up; ciphertext travels as lower-case hex.
 */
public abstract class DesCipherUtil {

    /** The UTF-8 bytes of text, encrypted; null on any failure. */
    public static byte[] encrypt(String text, String key) {
        try {
            // A null text throws inside the try, so it also yields null.
            return cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** The text that hex encrypts; "" on any failure. */
    public static String decrypt(String hex, String key) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(hexToBytes(hex)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Each byte becomes two digits, high nibble first; the & 0xf masks drop sign extension, so
     * byte -1 gives "ff".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    private static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // An odd length drops the last digit, and a non-hex pair throws NumberFormatException,
            // which decrypt turns into "". For example, "0aff" gives {10, -1}.
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // DESKeySpec needs at least 8 key bytes, while the IV takes every key byte and must be 8
        // long, so in practice the key must be exactly 8 UTF-8 bytes.
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(keyBytes));
        return cipher;
    }
}
