package com.lc.ibps.base.core.util.string;

import org.springframework.util.StringUtils;

/**
 * Stand-in for the platform's StringUtil: empty is null or "", blank is empty or only white space.
 */
public class StringUtil {

	public static boolean isEmpty(String s) {
		return !StringUtils.hasLength(s);
	}

	public static boolean isNotEmpty(String s) {
		return StringUtils.hasLength(s);
	}

	public static boolean isBlank(String s) {
		return !StringUtils.hasText(s);
	}

	public static boolean isNotBlank(String s) {
		return StringUtils.hasText(s);
	}
}
