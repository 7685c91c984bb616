/*
 * Repository for message receiver records that adds no queries of its own. It supplies only the
 * entity class and the query DAO through which the inherited base repository reads.
 */
package com.lc.ibps.common.msg.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.msg.domain.MessageReceiver;
import com.lc.ibps.common.msg.persistence.dao.MessageReceiverQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;
import com.lc.ibps.common.msg.repository.MessageReceiverRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class MessageReceiverRepositoryImpl extends AbstractRepository<String, MessageReceiverPo, MessageReceiver> implements MessageReceiverRepository {

	/**
	 * Injected lazily, so the DAO bean is resolved on first use rather than when this repository
	 * is created.
	 */
	@Resource
	@Lazy
	private MessageReceiverQueryDao messageReceiverQueryDao;

	@Override
	protected Class<MessageReceiverPo> getPoClass() {
		return MessageReceiverPo.class;
	}

	@Override
	protected IQueryDao<String, MessageReceiverPo> getQueryDao() {
		return messageReceiverQueryDao;
	}

}
