package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.api.base.model.PartyEntity;

/**
 * Stand-in for the org service's PartyEntityPo: a party's id and name.
 */
public class PartyEntityPo implements PartyEntity {

	private final String id;
	private final String name;

	public PartyEntityPo(String id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
