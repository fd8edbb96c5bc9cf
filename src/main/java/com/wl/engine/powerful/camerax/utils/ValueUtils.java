/*
 * Shared null, emptiness and string-equality checks. isEmpty treats a per-type sentinel value, and
 * not just null, as empty.
 */
package com.wl.engine.powerful.camerax.utils;

import java.util.Collection;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public abstract class ValueUtils
{
	// 判断字符串相等(可选忽略首尾空格，区分大小写)
	public static boolean equalsIgnoreOptions(String str1, String str2, boolean ignoreSpace)
	{
		// Case is never ignored here, so "A" and "a" are unequal.
		return equalsWithOptions(str1, str2, ignoreSpace, false);
	}

	public static boolean equalsWithOptions(String str1, String str2, boolean ignoreSpace, boolean ignoreCase)
	{
		// Two nulls are equal and exactly one null is unequal, so the branches below never see a
		// null string.
		if (isNull(str1) && isNull(str2))
		{
			return true;
		}
		if (isNull(str1) && isNotNull(str2) || isNull(str2) && isNotNull(str1))
		{
			return false;
		}
		if (ignoreSpace)// 忽略空格
		{
			if (ignoreCase)
			{
				// Example: " Ab " and "ab" are equal when both flags are set.
				return str1.trim().toLowerCase().equals(str2.trim().toLowerCase());
			} else
			{
				return str1.trim().equals(str2.trim());
			}
		} else
		{
			if (ignoreCase)
			{
				return str1.toLowerCase().equals(str2.toLowerCase());
			} else
			{
				return str1.equals(str2);
			}
		}

	}

	/**
	 * The sentinels are the epoch Date, Long.MIN_VALUE and Integer.MIN_VALUE. Zero is not empty,
	 * so Integer 0 returns false. Any other type counts as empty when its toString is "".
	 */
	public static boolean isEmpty(Object obj)
	{
		if (isNull(obj))
		{
			return true;
		}
		boolean result = false;
		if (obj instanceof String)
		{
			result = ((String) obj).equals("");
		} else if (obj instanceof Date)
		{
			result = ((Date) obj).getTime() == 0;
		} else if (obj instanceof Long)
		{
			result = ((Long) obj) == Long.MIN_VALUE;
		} else if (obj instanceof Integer)
		{
			result = ((Integer) obj) == Integer.MIN_VALUE;
		} else if (obj instanceof Collection)
		{
			result = ((Collection) obj).size() == 0;
		} else if (obj instanceof Map)
		{
			result = ((Map) obj).size() == 0;
		} else if (obj instanceof JSONObject)
		{
			// A JSONObject counts as empty when it has no keys.
			result = !((JSONObject) obj).keys().hasNext();
		} else
		{
			result = obj.toString().equals("");
		}
		return result;

	}

	public static boolean isNotEmpty(Object obj)
	{
		return !isEmpty(obj);
	}

	public static boolean isNotNull(Object obj)
	{
		return !isNull(obj);
	}

	public static boolean isNull(Object obj)
	{
		return obj == null;
	}
}
