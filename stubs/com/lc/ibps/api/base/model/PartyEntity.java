package com.lc.ibps.api.base.model;

/**
 * Stand-in for the platform's PartyEntity: a user, org or other party of the org service.
 */
public interface PartyEntity {

	String getId();
}
