/*
 * Repository for message read records with no extra queries. It only supplies the entity class and
 * the lazily injected query DAO that the inherited base repository uses for lookups.
 */
package com.lc.ibps.common.msg.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.msg.domain.MessageRead;
import com.lc.ibps.common.msg.persistence.dao.MessageReadQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;
import com.lc.ibps.common.msg.repository.MessageReadRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class MessageReadRepositoryImpl extends AbstractRepository<String, MessageReadPo, MessageRead> implements MessageReadRepository {

	@Resource
	@Lazy
	private MessageReadQueryDao messageReadQueryDao;

	@Override
	protected Class<MessageReadPo> getPoClass() {
		return MessageReadPo.class;
	}

	@Override
	protected IQueryDao<String, MessageReadPo> getQueryDao() {
		return messageReadQueryDao;
	}

}
