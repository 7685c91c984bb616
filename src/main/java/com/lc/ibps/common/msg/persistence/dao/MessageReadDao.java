/*
 * Write-side DAO for read marks; removeByMsgId clears the marks of the given message ids in one
 * call.
 */
package com.lc.ibps.common.msg.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;

public interface MessageReadDao extends IDao<String, MessageReadPo> {

	void removeByMsgId(String[] msgIds);
}
