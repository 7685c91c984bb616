/*
 * Read-side MyBatis access for message replies, adding a lookup of the replies for one message.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.MessageReplyQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class MessageReplyQueryDaoImpl extends MyBatisQueryDaoImpl<String, MessageReplyPo> implements MessageReplyQueryDao {

	private static final long serialVersionUID = -1026632709163140002L;

	@Override
	public String getNamespace() {
		return MessageReplyPo.class.getName();
	}

	@Override
	public List<MessageReplyPo> findByMsgId(String msgId) {
		// Passes the bare message id to the findByMsgId statement, not a parameter map.
		return findByKey("findByMsgId", msgId);
	}

}
