/*
 * Repository for inner messages whose inbox queries first ask the party service for the receiver's
 * org-type parties. It joins their ids into a comma-separated groupId parameter, then hands the
 * query to the query DAO. Loaded entities pass through MessageBuilder, and the unread count reuses
 * the unpaged map-based inbox query.
 */
package com.lc.ibps.common.msg.repository.impl;

import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.service.IPartyEntityService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.msg.builder.MessageBuilder;
import com.lc.ibps.common.msg.domain.InnerMessage;
import com.lc.ibps.common.msg.persistence.dao.InnerMessageQueryDao;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;
import com.lc.ibps.common.msg.repository.InnerMessageRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class InnerMessageRepositoryImpl extends AbstractRepository<String, InnerMessagePo, InnerMessage> implements InnerMessageRepository {

	@Resource
	@Lazy
	private InnerMessageQueryDao innerMessageQueryDao;
	@Resource
	@Lazy
	private IPartyEntityService partyEntityService;

	@Override
	protected Class<InnerMessagePo> getPoClass() {
		return InnerMessagePo.class;
	}

	@Override
	protected IQueryDao<String, InnerMessagePo> getQueryDao() {
		return innerMessageQueryDao;
	}
	
	@Override
	public void getInternal(InnerMessagePo entity) {
		// Hands the entity to MessageBuilder.build and ignores any return value, so whatever the
		// builder changes must happen on the entity itself.
		MessageBuilder.build(entity);
	}

	@Override
	public List<InnerMessagePo> queryReceiveMsgByUserId(QueryFilter queryFilter) {
		// The receiver id must already be in the filter's params under receiverId. If the key is
		// missing, a null user id is passed to the party service.
		String userId = (String) queryFilter.getParams().get("receiverId");
		List<PartyEntity> partyEntityList = partyEntityService.findByUserIdPartyType(userId, PartyType.ORG.getValue());
		StringBuilder groupId = new StringBuilder();
		// Example: parties with ids o1 and o2 give groupId o1,o2, and null or empty entries are
		// skipped. An empty party list adds no groupId parameter at all, while a list of only
		// empty entries adds groupId as an empty string.
		if(BeanUtils.isNotEmpty(partyEntityList)) {
			for (PartyEntity partyEntity:partyEntityList) {
				if(BeanUtils.isEmpty(partyEntity)) continue;
				groupId.append(partyEntity.getId()).append(",");
			}
			// Drops the trailing comma only when at least one id was appended.
			if(groupId.length()>0) groupId.setLength(groupId.length()-1);
			queryFilter.addParamsFilter("groupId", groupId.toString());
		}
		return innerMessageQueryDao.queryReceiveMsgByUserId(queryFilter);
	}
	
	@Override
	public List<InnerMessagePo> queryMsgByUserId(String userId, Map<String, Object> params, Page page) {
		// Writes receiverId into the caller's map, overwriting any value already there.
		params.put("receiverId", userId);
		List<PartyEntity> list = partyEntityService.findByUserIdPartyType(userId, PartyType.ORG.getValue());
		StringBuilder groupId = new StringBuilder();
		if(BeanUtils.isNotEmpty(list)) {
			for (PartyEntity partyEntity:list) {
				if(BeanUtils.isEmpty(partyEntity)) continue;
				groupId.append(partyEntity.getId()).append(",");
			}
			if(groupId.length()>0) groupId.setLength(groupId.length()-1);
			params.put("groupId", groupId.toString());
		}
		return innerMessageQueryDao.queryReceiveMsgByUserId(params, page);
	}

	@Override
	public int getCountMsgByUserId(String userId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("receiverId", userId);
		params.put("isRead", InnerMessagePo.IS_NOT_READ);
		// A null page fetches every unread row, and the count is just the size of that list.
		return queryMsgByUserId(userId, params, null).size();
	}

	@Override
	public List<InnerMessagePo> queryMsg(QueryFilter queryFilter) {
		return innerMessageQueryDao.queryMsg(queryFilter);
	}
	
}
