package com.lc.ibps.base.core.util.string;

import java.util.List;

/**
 * Stand-in for the platform's StringCollections: a list as one comma-joined string.
 */
public class StringCollections {

	public static String toString(List<String> list) {
		return String.join(",", list);
	}
}
