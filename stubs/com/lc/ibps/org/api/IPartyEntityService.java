package com.lc.ibps.org.api;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

/**
 * Stand-in for the org service's remote party API: one party by id and type.
 */
public interface IPartyEntityService {

	APIResult<PartyEntityPo> getByIdPartyType(String id, String partyType);
}
