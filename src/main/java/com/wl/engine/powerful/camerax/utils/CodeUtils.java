/*
 * Brings a code to eight characters: short numbers are zero-padded, other short codes are kept,
 * and longer codes are cut to the first eight.
 */
package com.wl.engine.powerful.camerax.utils;

public abstract class CodeUtils {
	public static String normalizeCode(String code) {
		if (code == null) {
			return "";
		}
		if (code.length() <= 8) {
			try {
				// For example, "42" becomes "00000042", and "-5" becomes "-0000005" because the
				// sign counts toward the width.
				return String.format("%08d", Long.parseLong(code));
			} catch (NumberFormatException e) {
				return code;
			}
		}
		return code.substring(0, 8);
	}
}
