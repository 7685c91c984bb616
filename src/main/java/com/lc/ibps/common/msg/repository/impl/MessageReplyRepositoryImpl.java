/*
 * Repository for message replies. It supplies the entity class and query DAO to the inherited base
 * repository and exposes the per-message reply lookup.
 */
package com.lc.ibps.common.msg.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.msg.domain.MessageReply;
import com.lc.ibps.common.msg.persistence.dao.MessageReplyQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;
import com.lc.ibps.common.msg.repository.MessageReplyRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class MessageReplyRepositoryImpl extends AbstractRepository<String, MessageReplyPo, MessageReply> implements MessageReplyRepository {

	/**
	 * Injected lazily, so the DAO bean is looked up on first use.
	 */
	@Resource
	@Lazy
	private MessageReplyQueryDao messageReplyQueryDao;

	@Override
	protected Class<MessageReplyPo> getPoClass() {
		return MessageReplyPo.class;
	}

	@Override
	protected IQueryDao<String, MessageReplyPo> getQueryDao() {
		return messageReplyQueryDao;
	}

	@Override
	public List<MessageReplyPo> findByMsgId(String msgId) {
		// Goes straight to the query DAO rather than through the inherited repository lookups.
		return this.messageReplyQueryDao.findByMsgId(msgId);
	}

}
