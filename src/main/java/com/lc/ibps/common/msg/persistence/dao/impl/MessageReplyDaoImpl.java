/*
 * Write-side MyBatis access for message replies, adding removal of all replies that belong to
 * given message ids.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.MessageReplyDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;

import org.springframework.stereotype.Repository;

@Repository
public class MessageReplyDaoImpl extends MyBatisDaoImpl<String, MessageReplyPo> implements MessageReplyDao {

	private static final long serialVersionUID = -2988493003949037086L;

	@Override
	public String getNamespace() {
		return MessageReplyPo.class.getName();
	}

	@Override
	public void removeByMsgId(String[] msgIds) {
		// Each message id triggers its own removeByMsgId delete. A null array throws
		// NullPointerException, and an empty one changes nothing.
		for (String msgId : msgIds) {
			this.deleteByKey("removeByMsgId", msgId);
		}
	}

}
