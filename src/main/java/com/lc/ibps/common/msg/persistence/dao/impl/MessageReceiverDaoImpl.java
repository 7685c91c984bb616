/*
 * Write-side MyBatis access for message receiver records, adding bulk removal of the receiver rows
 * linked to given message ids.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.MessageReceiverDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;

import org.springframework.stereotype.Repository;

@Repository
public class MessageReceiverDaoImpl extends MyBatisDaoImpl<String, MessageReceiverPo> implements MessageReceiverDao {

	private static final long serialVersionUID = 4324408880392891526L;

	@Override
	public String getNamespace() {
		return MessageReceiverPo.class.getName();
	}

	@Override
	public void removeByMsgId(String[] msgIds) {
		// Each id runs its own delete statement. A null array throws NullPointerException, and an
		// empty one deletes nothing.
		for (String msgId : msgIds) {
			this.deleteByKey("removeByMsgId", msgId);
		}
	}

}
