/*
 * Builds a key from text by MD5-hashing it with a new MessageDigest on every call, so concurrent
 * calls share no state.
 */
package com.wl.engine.powerful.camerax.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a text into a fixed-length key: the lowercase hex MD5 of its UTF-8 bytes (32 characters).
 * Used for preference keys, custom item ids and generated device ids, so the same text always
 * gives the same key.
 */
public abstract class HashUtils {

    public static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // String.valueOf turns a null text into "null", so null hashes like that four-letter
            // string instead of throwing.
            byte[] bytes = digest.digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Each of the 16 digest bytes yields two hex digits, which gives 32 characters.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // every Java platform has MD5
            throw new IllegalStateException(e);
        }
    }
}
