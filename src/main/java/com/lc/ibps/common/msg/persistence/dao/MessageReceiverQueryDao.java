/*
 * Read-side DAO for receiver rows, offering only the generic IQueryDao lookups keyed by String id.
 */
package com.lc.ibps.common.msg.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;

public interface MessageReceiverQueryDao extends IQueryDao<String, MessageReceiverPo> {
}
