package com.lc.ibps.base.framework.utils;

import net.oschina.j2cache.CacheChannel;
import net.oschina.j2cache.J2Cache;

/**
 * Stand-in for the platform's J2CacheUtil: the J2Cache channel set up by j2cache.properties.
 */
public class J2CacheUtil {

	public static CacheChannel getChannel() {
		return J2Cache.getChannel();
	}
}
