/*
 * Read-side MyBatis access for message read records, with a lookup of the single read record for
 * one message and one receiver.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.MessageReadQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;

import org.springframework.stereotype.Repository;

@Repository
public class MessageReadQueryDaoImpl extends MyBatisQueryDaoImpl<String, MessageReadPo> implements MessageReadQueryDao {

	private static final long serialVersionUID = 1943188545678584466L;

	@Override
	public String getNamespace() {
		return MessageReadPo.class.getName();
	}

	@Override
	public MessageReadPo getByUserId(String msgId, String receiverId) {
		// The message id and receiver id go to the getByUserId statement under the keys msgId and
		// receiverId.
		return getByKey("getByUserId", b().a("msgId", msgId).a("receiverId", receiverId).p());
	}

}
