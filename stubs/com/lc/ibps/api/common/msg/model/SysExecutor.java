package com.lc.ibps.api.common.msg.model;

/**
 * Stand-in for the platform's SysExecutor: one receiver, by id and name.
 */
public class SysExecutor {

	private final String id;
	private final String name;

	public SysExecutor(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
