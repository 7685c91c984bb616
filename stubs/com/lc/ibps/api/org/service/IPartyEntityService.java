package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.model.PartyEntity;

import java.util.List;

/**
 * Stand-in for the org service's party API: the parties of one type a user belongs to.
 */
public interface IPartyEntityService {

	List<PartyEntity> findByUserIdPartyType(String userId, String partyType);
}
