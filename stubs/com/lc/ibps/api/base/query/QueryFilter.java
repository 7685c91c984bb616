package com.lc.ibps.api.base.query;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the platform's QueryFilter: the parameters of a query statement.
 */
public class QueryFilter {

	private final Map<String, Object> params = new HashMap<String, Object>();

	public Map<String, Object> getParams() {
		return params;
	}

	public void addParamsFilter(String name, Object value) {
		params.put(name, value);
	}
}
