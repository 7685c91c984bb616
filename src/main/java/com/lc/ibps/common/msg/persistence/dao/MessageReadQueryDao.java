/*
 * Read-side lookup of read marks; getByUserId takes a message id and a receiver id and finds that
 * user's mark.
 */
package com.lc.ibps.common.msg.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;

public interface MessageReadQueryDao extends IQueryDao<String, MessageReadPo> {

	MessageReadPo getByUserId(String msgId, String receiverId);
}
