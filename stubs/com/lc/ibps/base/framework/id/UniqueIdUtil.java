package com.lc.ibps.base.framework.id;

import java.util.UUID;

/**
 * Stand-in for the platform's UniqueIdUtil: a new random id, 32 hex digits.
 */
public class UniqueIdUtil {

	public static String getId() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
