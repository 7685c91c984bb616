package com.lc.ibps.base.core.util;

import java.util.Map;

/**
 * Stand-in for the platform's MapUtil.
 */
public class MapUtil {

	public static Object get(Map<String, Object> map, String key) {
		return map == null ? null : map.get(key);
	}
}
