package com.lc.ibps.base.framework.persistence.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the platform's statement parameter builder: b().a(name, value).p() gives the map.
 */
public class ParamBuilder {

	private final Map<String, Object> params = new HashMap<String, Object>();

	public ParamBuilder a(String name, Object value) {
		params.put(name, value);
		return this;
	}

	public Map<String, Object> p() {
		return params;
	}
}
