/*
 * Read-side DAO for replies; findByMsgId lists the replies attached to one message, as the reply
 * test reads them back.
 */
package com.lc.ibps.common.msg.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;

import java.util.List;

public interface MessageReplyQueryDao extends IQueryDao<String, MessageReplyPo> {

	List<MessageReplyPo> findByMsgId(String msgId);
}
