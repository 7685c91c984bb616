/*
 * Write-side DAO for templates; cancelOtherDefault clears the default flag within a type key so
 * that a new default can take over.
 */
package com.lc.ibps.common.msg.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;

public interface MessageTemplateDao extends IDao<String, MessageTemplatePo> {

	void cancelOtherDefault(String typeKey);
}
