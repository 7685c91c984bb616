/*
 * Lists a message's replies; the reply test reads names from it.
 */
package com.lc.ibps.common.msg.repository;

import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;

import java.util.List;

public interface MessageReplyRepository {

	List<MessageReplyPo> findByMsgId(String msgId);
}
