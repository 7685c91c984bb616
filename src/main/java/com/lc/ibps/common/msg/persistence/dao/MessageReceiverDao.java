/*
 * Write-side DAO for receiver rows; removeByMsgId deletes the rows of the given message ids in one
 * batch.
 */
package com.lc.ibps.common.msg.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;

public interface MessageReceiverDao extends IDao<String, MessageReceiverPo> {

	void removeByMsgId(String[] msgIds);
}
