/*
 * Write-side MyBatis access for message read records, adding bulk deletion of the read records
 * tied to given message ids.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.MessageReadDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;

import org.springframework.stereotype.Repository;

@Repository
public class MessageReadDaoImpl extends MyBatisDaoImpl<String, MessageReadPo> implements MessageReadDao {

	private static final long serialVersionUID = 870949566928118631L;

	@Override
	public String getNamespace() {
		return MessageReadPo.class.getName();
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
