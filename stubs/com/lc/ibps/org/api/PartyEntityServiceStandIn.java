package com.lc.ibps.org.api;

import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the org service, another service of the platform: parties and memberships are kept
 * in memory, as the caller registers them. An unknown id is a success with no data; a blank id is a
 * failure.
 */
@Service
public class PartyEntityServiceStandIn implements IPartyEntityService, com.lc.ibps.api.org.service.IPartyEntityService {

	private final Map<String, Map<String, PartyEntityPo>> partiesByType = new HashMap<String, Map<String, PartyEntityPo>>();
	private final Map<String, Set<String>> memberships = new HashMap<String, Set<String>>();

	public void addParty(String partyType, String id, String name) {
		partiesByType.computeIfAbsent(partyType, t -> new HashMap<String, PartyEntityPo>()).put(id, new PartyEntityPo(id, name));
	}

	public void addMember(String userId, String partyId) {
		memberships.computeIfAbsent(userId, u -> new HashSet<String>()).add(partyId);
	}

	@Override
	public APIResult<PartyEntityPo> getByIdPartyType(String id, String partyType) {
		if (StringUtil.isBlank(id)) {
			return new APIResult<PartyEntityPo>(400, "party id is blank", null);
		}
		return new APIResult<PartyEntityPo>(APIResult.SUCCESS, null, partiesByType.getOrDefault(partyType, Map.of()).get(id));
	}

	@Override
	public List<PartyEntity> findByUserIdPartyType(String userId, String partyType) {
		List<PartyEntity> parties = new ArrayList<PartyEntity>();
		Map<String, PartyEntityPo> ofType = partiesByType.getOrDefault(partyType, Map.of());
		for (String partyId : memberships.getOrDefault(userId, Set.of())) {
			if (ofType.containsKey(partyId)) {
				parties.add(ofType.get(partyId));
			}
		}
		return parties;
	}
}
