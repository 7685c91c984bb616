package com.lc.ibps.api.org.constant;

/**
 * Stand-in for the platform's PartyType: the kinds of party this module asks the org service for.
 */
public enum PartyType {

	EMPLOYEE("employee"),
	ORG("org");

	private final String value;

	PartyType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
