package com.wl.engine.powerful.camerax.utils;

public abstract class CodeUtils {
	public static String normalizeCode(String code) {
		if (code == null) {
			return "";
		}
		if (code.length() <= 8) {
			return String.format("%08d", Long.parseLong(code));
		}
		return code.substring(0, 8);
	}
}
