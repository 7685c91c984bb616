/*
 * Write-side DAO for inner messages, keyed by String id through the generic IDao.
 */
package com.lc.ibps.common.msg.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;

public interface InnerMessageDao extends IDao<String, InnerMessagePo> {
}
